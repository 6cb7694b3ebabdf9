/*
 * Runs as a WorkManager job. It reads the tag, the sound and vibration options, the icon, the
 * title and the message from its input data. It then creates the channel for that option set,
 * builds a tap intent and posts the notification under its tag. Finally it records the tag in
 * NotificationRegistry.entries and drops this job's entry from LocalNotification.scheduled.
 */
package com.evriren.notifications.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import push.NotificationRegistry;

/**
 * The job of a local notification: when its delay is over it posts the message with the options
 * scheduleLocalNotification gave. A tap opens the app's launcher activity with the extra
 * "localNotificationTag", which the activity hands to the engine.
 */
public final class NotificationWorker extends Worker {
	public NotificationWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
		super(context, params);
	}

	@NonNull
	@Override
	public Result doWork() {
		final Context context = getApplicationContext();
		final Data input = getInputData();
		// A missing tag defaults to 0. The tag is also the id for notify and the PendingIntent
		// request code, so two jobs with the same tag replace each other's notification.
		final int tag = input.getInt("tag", 0);
		final boolean withSound = input.getBoolean("withSound", false);
		final boolean withVibrate = input.getBoolean("withVibrate", false);
		final String icon = input.getString("icon");
		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		final CharSequence title = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// A channel keeps its sound and vibration once created, so each option set has its own.
		final String channelId = "AMT_LOCAL_NOTIFICATION" + (withSound ? "_sound" : "") + (withVibrate ? "_vibrate" : "");
		// Channels exist only from API 26; older versions take sound and vibration from
		// setDefaults below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
			if (!withSound) {
				// Unless its sound is set to null, a new channel plays the default sound.
				channel.setSound(null, null);
			}
			channel.enableVibration(withVibrate);
			manager.createNotificationChannel(channel);
		}
		final Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		open.putExtra("localNotificationTag", tag);
		// Using the tag as the request code keeps each tag's PendingIntent separate, so
		// FLAG_UPDATE_CURRENT refreshes the extra only for the same tag. Recent Android versions
		// require FLAG_IMMUTABLE or FLAG_MUTABLE.
		final PendingIntent tap = PendingIntent.getActivity(context, tag, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// getIdentifier gives 0 when no drawable has that name, and so does a null or empty icon
		// here. Either case falls back to the app icon, or to the system default when the app has
		// none.
		int iconId = icon == null || icon.isEmpty() ? 0 : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
		if (iconId == 0) {
			iconId = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
		}
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(iconId)
				.setContentTitle(input.getString("title"))
				.setContentText(input.getString("message"))
				.setContentIntent(tap)
				.setAutoCancel(true)
				.setDefaults((withSound ? NotificationCompat.DEFAULT_SOUND : 0) | (withVibrate ? NotificationCompat.DEFAULT_VIBRATE : 0));
		manager.notify(tag, builder.build());
		NotificationRegistry.entries.add(tag);
		// The job's work id is the UUID stored in the matching LocalNotification entry, so only
		// this job's entry goes.
		LocalNotification.scheduled.removeIf(entry -> entry.id.equals(getId()));
		return Result.success();
	}
}
