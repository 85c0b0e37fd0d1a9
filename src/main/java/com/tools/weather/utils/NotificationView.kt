package com.tools.weather.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.tools.weather.R
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.model.WeatherModel
import engine.app.ui.MapperActivity
import java.util.Random

/**
 * NotificationView is a utility object for displaying custom weather notifications.
 * It builds and shows both expanded and collapsed notification layouts with weather details.
 */
object NotificationView {
    /**
     * The same ID must be used for the channel and for the builder, or the notification is posted
     * to a channel that was never created.
     */
    private var channelId = "105"

    /**
     * Displays a styled notification with weather data.
     *
     * @param ctx Context to access system services and resources.
     * @param weatherModel The weather data to show in the notification.
     * @param iconBitmaps A map of weather condition icons to bitmaps.
     */
    fun showNotification(ctx: Context, weatherModel: WeatherModel?, iconBitmaps: Map<String, Bitmap>) {
        // Throws NullPointerException if the model, data, current, condition or icon is null.
        // conditionIcon is null when the map has no bitmap for that icon.
        val conditionIcon: Bitmap? = iconBitmaps[weatherModel?.data?.current?.condition?.icon!!]
        // IDs fall in 10..99, so a new notification can replace an earlier one with the same ID.
        // The ID is also the PendingIntent request code.
        val id = randomNotificationId()
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val viewIntent = Intent(ctx, MapperActivity::class.java)
        viewIntent.addCategory(Intent.CATEGORY_DEFAULT)
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        viewIntent.putExtra("click_type", "deeplink")
        viewIntent.putExtra("click_value", "DL_KEY_WEATHER")

        val smallView = RemoteViews(ctx.packageName, R.layout.i)
        smallView.setTextViewText(
            R.id.u,
            weatherModel.data?.location?.name + " , " + Utils.formatTemperatureWithUnit(
                ctx,
                weatherModel.data?.current?.tempC
            ) + " " + weatherModel.data?.current?.condition?.text
        )
        smallView.setImageViewBitmap(R.id.C, conditionIcon)

        val largeView = RemoteViews(ctx.packageName, R.layout.j)
        val list = weatherModel.data?.forecast?.forecastday
        var model: ForecastDay? = null
        // Throws if forecastday is null. When it is empty, model stays null and the date text is
        // built from formatDayAndMonth(null).
        if (list?.size!! > 0) {
            model = list[0]
        }

        largeView.setTextViewText(
            R.id.K0,
            Utils.formatTemperatureWithUnit(ctx, weatherModel.data?.current?.tempC)
        )
        largeView.setTextViewText(
            R.id.r0,
            Utils.formatDayAndMonth(model?.date)
        )
        largeView.setTextViewText(R.id.R0, weatherModel.data?.current?.condition?.text)
        largeView.setTextViewText(
            R.id.n0,
            Utils.buildAqiText(
                ctx,
                weatherModel.data?.current?.airQuality?.pm2_5?.toString().toString(),
                weatherModel.data?.location?.name.toString()
            )
        )

        largeView.setImageViewBitmap(R.id.C, conditionIcon)

        var contentIntent: PendingIntent? = null
        // From API 31 a PendingIntent must declare its mutability. Older versions use
        // FLAG_UPDATE_CURRENT instead.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(
                ctx,
                id,
                viewIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            contentIntent = PendingIntent.getActivity(
                ctx,
                id,
                viewIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        largeView.setOnClickPendingIntent(R.id.i, contentIntent)

        // Channels exist only from API 26. Creating a channel whose ID already exists just updates
        // its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel())
        }

        val notificationBuilder = NotificationCompat.Builder(ctx, channelId)
            .setContentTitle(weatherModel.data?.location?.name)
            .setSmallIcon(app.pnd.adshandler.R.drawable.n)
            .setCustomContentView(smallView)
            .setCustomBigContentView(largeView)
            .setContentIntent(contentIntent)

        val notification = notificationBuilder.build()
        // These flags are OR-ed into the built Notification so a tap dismisses it. Sound and
        // vibrate defaults only take effect before API 26, where no channel settings apply.
        notification.contentIntent = contentIntent
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE

        notificationManager.notify(id, notification)
    }


    /**
     * Creates a notification channel for weather notifications.
     *
     * @return [NotificationChannel] instance.
     */
    private fun createNotificationChannel(): NotificationChannel {
        val channel = NotificationChannel(channelId, "Weather", NotificationManager.IMPORTANCE_HIGH)
        channel.setDescription("Weather Notification")
        return channel
    }

    /**
     * Generates a random ID for the notification.
     *
     * @return A random integer between 10 and 99.
     */
    private fun randomNotificationId(): Int {
        // nextInt(90) yields 0..89, and adding 10 gives 10..99.
        return Random().nextInt(90) + 10
    }

}
