/*
 * Adapts a cursor callback to one of two static routines of the overlay migration manager: kind 0
 * passes the target as a Boolean array to c, and any other kind passes it as a HashSet to b.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.google.firebase.firestore.util.Consumer;

import java.util.HashSet;

public final class MigrationConsumer implements Consumer {
  public final byte kind;
  public final Object target;

  public MigrationConsumer(Object obj, byte kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        SQLiteOverlayMigrationManager.c((Boolean[]) target, (Cursor) obj);
        return;
      default:
        SQLiteOverlayMigrationManager.b((HashSet) target, (Cursor) obj);
    }
  }
}
