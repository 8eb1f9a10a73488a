/*
 * Reads encrypted entries stored one per file, named by an encoded form of each key, and lists the
 * keys found on disk. readValue first restores a backup copy from filesDir over the main file in
 * cacheDir. It then maps the main file, copies its bytes and decrypts them with the ByteCipher.
 * keys reverses the name encoding for every file in cacheDir. The Lock comes from the LockHolder
 * and is only released here, through unlock; neither read method takes it.
 */
package unnamed;

import com.ironz.binaryprefs.exception.FileOperationException;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;

public final class BinaryFileStorage {
    public final Lock lock;
    public final StorageConfig config;
    public final ByteCipher encryption;
    public final KeyTransformer keyTransformer;
    
    public BinaryFileStorage(StorageDirectories config, LockHolder lockStrategy, 
                           KeyTransformer keyTransformer, ByteCipher encryption) {
        this.config = config;
        // The cast requires the holder's lock field to be a java.util.concurrent Lock; any other
        // type throws ClassCastException at construction.
        this.lock = (Lock) lockStrategy.lock;
        this.encryption = encryption;
        this.keyTransformer = keyTransformer;
    }
    
    public void unlock() {
        this.lock.unlock();
    }
    
    public CacheEntry readValue(String key) {
        // Преобразуем ключ для использования в качестве имени файла
        String safeKey = keyTransformer.encode(key);
        StorageDirectories paths = (StorageDirectories) config;
        // Throws NullPointerException here if config is null, before any file is touched.
        paths.getClass();
        
        // Подготавливаем пути к файлам (основной и резервный)
        String backupFileName = EhrIdValidPredicate.concat(safeKey, ".bak");
        File backupFile = new File(paths.filesDir, backupFileName);
        File mainFile = new File(paths.cacheDir, safeKey);
        
        // Проверяем наличие резервного файла
        if (backupFile.exists()) {
            // Если существует основной файл, удаляем его
            if (mainFile.exists()) {
                mainFile.delete();
            }
            
            // Проверяем еще раз и восстанавливаем из резервной копии
            if (backupFile.exists()) {
                if (mainFile.exists()) {
                    mainFile.delete();
                }
                backupFile.renameTo(mainFile);
            }
        }
        
        FileChannel channel = null;
        RandomAccessFile file = null;
        byte[] fileContent;
        
        try {
            // A missing main file makes this constructor throw, which the catch below rethrows as
            // FileOperationException.
            file = new RandomAccessFile(mainFile, "r");
            channel = file.getChannel();
            
            // Читаем все содержимое файла
            int fileSize = (int) file.length();
            ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, (long) fileSize);
            fileContent = new byte[fileSize];
            buffer.get(fileContent);
            
            // Закрываем каналы
            try {
                file.close();
                channel.close();
            } catch (Exception e) {}
            
        } catch (Exception e) {
            throw new FileOperationException(e);
            
        } finally {
            // Закрываем ресурсы в любом случае
            try {
                if (file != null) {
                    file.close();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {}
        }
        
        // Расшифровываем данные и возвращаем результат
        byte[] decryptedData = encryption.decrypt(fileContent);
        return new CacheEntry(1, key, decryptedData);
    }
    
    public HashSet<String> keys() {
        // list returns null when cacheDir is missing or cannot be read, and that case yields an
        // empty set.
        String[] files = ((StorageDirectories) config).cacheDir.list();
        if (files == null) {
            files = StorageDirectories.EMPTY_ARRAY;
        }
        
        HashSet<String> keysSet = new HashSet<>();
        int filesCount = files.length;
        
        // Преобразуем имена файлов обратно в исходные ключи
        for (int i = 0; i < filesCount; i++) {
            String safeKey = files[i];
            String originalKey = keyTransformer.decode(safeKey);
            keysSet.add(originalKey);
        }
        
        return keysSet;
    }
}
