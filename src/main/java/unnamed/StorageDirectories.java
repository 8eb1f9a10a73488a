package unnamed;

import java.io.File;

/**
 * Holds the cache and files directories taken from a {@link StorageLocations}.
 */
public final class StorageDirectories implements DirectoryProvider
{
	public static final String[] EMPTY_ARRAY = new String[0];

	public final File cacheDir;

	public final File filesDir;

	public StorageDirectories(StorageLocations storageLocations)
	{
		// Both values are cast to File, so any other type throws ClassCastException during
		// construction.
		this.cacheDir = (File) storageLocations.cacheDir;
		this.filesDir = (File) storageLocations.filesDir;
	}
}
