package unnamed;

import androidx.room.RoomDatabase;

/**
 * The boolean_flags access object of ScandinaviaRoomDatabase, bound to one database instance.
 */
public final class AuthDaoImpl implements AuthDao {
    public final RoomDatabase __db;

    public AuthDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
