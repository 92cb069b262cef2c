/*
 * Home-screen widget whose background opens the main game screen. It overrides onReceive, skipping
 * the super call, so only update broadcasts are handled and every other action is ignored.
 */
package com.garvorix.bubblePokeBase;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class BubblePopWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || !AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            return;
        }

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.bubble_pop_widget);
        Intent myIntent = new Intent(context, BubblePopActivity2.class);
        // FLAG_IMMUTABLE supplies the mutability flag that recent Android versions require on
        // PendingIntents.
        PendingIntent mainActivityIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.imgWidgetBackground, mainActivityIntent);

        // The same RemoteViews goes to every instance of this widget. Any failure is printed, and
        // updates for the remaining ids are skipped.
        try {
            ComponentName widget = new ComponentName(context, this.getClass());
            int[] widgetIds = manager.getAppWidgetIds(widget);
            for (int widgetId : widgetIds) {
                manager.updateAppWidget(widgetId, views);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
