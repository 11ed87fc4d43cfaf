/*
 * Millisecond durations for delays, update checks and notification intervals.
 */
package services;

public class NotificationValue
{
 public static final long   DELAY_TIME=1000*60*30;
 public static final long   CHECK_UPDATE= 1000*60*60*6;
 public static final long   NOTIFICATION_ONEDAY =1000*60*60*24 ;
 /**
  * The 1000L forces long arithmetic. Thirty days is 2,592,000,000 ms, which is past the int limit
  * of 2,147,483,647.
  */
 public static final long   NOTIFICATION_MONTHLYDAY =1000L*60*60*24 *30;
 public static final long   NOTIFICATION_TWODAY=1000*60*60*24*2;
 public static final long   NOTIFICATION_FIVEDAY=1000*60*60*24*5;
 public static final long   NOTIFICATION_FIFTEENDAY=1000*60*60*24 *15;
}
