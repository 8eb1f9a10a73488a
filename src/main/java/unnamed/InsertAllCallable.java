/*
 * Inserts a list of chat message entities inside one Room database transaction and returns null.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
   public final ChatMessageDaoImpl holder;
   public final List messages;

   public InsertAllCallable(ChatMessageDaoImpl holder, List messages) {
      this.holder = holder;
      this.messages = messages;
   }

   @Override
   public final Object call() throws Exception {
      ChatMessageDaoImpl holder = this.holder;
      RoomDatabase database = holder.__db;
      database.beginTransaction();

      try {
         holder.__insertAdapterOfChatMessageEntity_1.insert(this.messages);
         database.setTransactionSuccessful();
      } finally {
         // This runs in finally, so if the insert throws, the transaction ends without being
         // marked successful and its writes are rolled back.
         database.endTransaction();
      }

      return null;
   }
}
