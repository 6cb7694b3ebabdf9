package amt;

import android.database.Cursor;
import android.util.Log;

import com.evriren.AMTActivity;
import com.my.target.b2_2;
import com.my.target.b6_2;
import com.my.target.t3_2;
import com.my.target.z6;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ma.a_2;

import o5.b0_2;

import splash.SplashReadiness;

/**
 * One class that serves several callback interfaces. Each method casts the single target to the
 * type that method needs. An instance therefore works only for the interfaces whose methods expect
 * its target's type, and the other methods throw ClassCastException. Methods either forward to the
 * target or change the target's state, as apply does when it fills the target map from cursor
 * rows.
 */
public final class CompositeCallback implements SplashReadiness, b0_2.a_2, listener.ListenerSet.Event, a_2.a_3, b2_2.a_2,
      com.my.target.u0_2.a_2, com.my.target.m0_2.a_2, n9.d_2 {
   public final Object target;

   public CompositeCallback(Object target) {
      this.target = target;
   }

   public final void invoke(Object event) {
      s5.f0_2 state = (s5.f0_2)this.target;
      com.google.android.exoplayer2.w_2.c_2 listener = (com.google.android.exoplayer2.w_2.c_2)event;
      // Passes the player's stored value f to the listener's onPlayerError.
      listener.onPlayerError(state.f);
   }

   public final Object a(n9.p_2 container) {
      // Ignores its argument and returns the wrapped target.
      return this.target;
   }

   public final boolean isReady() {
      // The splash stays while surfaceView is null, that is, until the engine's surface is made.
      return ((AMTActivity)this.target).surfaceView == null;
   }

   /**
    * Groups the cursor's rows into the target map, keyed by the long in column 0. Each key gets a
    * set of entries built from columns 1 and 2. The set is made the first time a key appears. The
    * cursor is read from its current position to the end, and the method always returns null.
    */
   public final Object apply(Object row) {
      Map map = (Map)this.target;
      Cursor cursor = (Cursor)row;

      while(cursor.moveToNext()) {
         long id = cursor.getLong(0);
         Set set = (Set)map.get(id);
         if (set == null) {
            set = new HashSet();
            map.put(id, set);
         }

         set.add(new b0_2.b_2(cursor.getString(1), cursor.getString(2)));
      }

      return null;
   }

   public final void b(ma.b_2 provider) {
      p9.c_2 component = (p9.c_2)this.target;
      component.getClass();
      // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG.
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
         Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable)null);
      }

      // Stores the provider's value in the component's field b.
      component.b.set((p9.a_2)provider.get());
   }

   public final void a(boolean enabled) {
      b6_2.b((b6_2)this.target, enabled);
   }

   public final void a() {
      ((z6)this.target).a();
   }

   public final void d() {
      ((t3_2)this.target).k();
   }
}
