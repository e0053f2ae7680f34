/*
 * Prints messages under the "AppAuth" tag through one lazily created shared instance, skipping any
 * below logLevel. The same logLevel is the Choice delay: valueAt moves from initial to target
 * after that many milliseconds.
 */
package app.auth.logging;

import android.util.Log;

import choice.Choice;
import choice.Option;

public final class AuthLogger implements Choice {
   public static AuthLogger instance;
   public final int logLevel;

   public AuthLogger() {
      int candidate = 7;

      // Walk down to the lowest level that is still loggable for the tag.
      while(candidate >= 2 && Log.isLoggable("AppAuth", candidate)) {
         --candidate;
      }

      // If levels 7 down to 4 are loggable but 3 is not, the loop stops at 3 and logLevel becomes
      // 4; if 7 is not loggable, logLevel is 8 and nothing prints.
      this.logLevel = candidate + 1;
   }

   public AuthLogger(int logLevel) {
      this.logLevel = logLevel;
   }

   public static void debug(String input, Object... variadic) {
      getInstance().log(3, (Exception)null, input, variadic);
   }

   public static synchronized AuthLogger getInstance() {
      if(instance == null) {
         instance = new AuthLogger();
      }

      return instance;
   }

   public void log(int level, Exception exception, String message, Object... additional) {
      if(this.logLevel <= level) {
         // Formatting only when arguments exist leaves a lone percent sign untouched.
         if(additional.length >= 1) {
            message = String.format(message, additional);
         }

         if(exception != null) {
            message = message + '\n' + Log.getStackTraceString(exception);
         }

         Log.println(level, "AppAuth", message);
      }
   }

   @Override
   public int getDuration() {
      return 0;
   }

   // Before the delay (in milliseconds) has passed, the initial option is kept.
   @Override
   public Option valueAt(long timeNanos, Option initial, Option target, Option velocity) {
      // With logLevel 4, the switch comes at 4,000,000 nanoseconds.
      if(timeNanos < this.logLevel * 1000000L) {
         return initial;
      }

      return target;
   }

   @Override
   public int getDelay() {
      return this.logLevel;
   }

   @Override
   public Option velocityAt(long timeNanos, Option initial, Option target, Option velocity) {
      return velocity;
   }

}
