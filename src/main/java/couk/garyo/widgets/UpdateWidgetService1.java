/*
 * Pushes a fresh layout to home-screen widgets of ExampleAppWidgetProvider1 each time the service
 * starts, then stops itself. Widget ids come from the starting intent, or from the widget manager
 * when the intent is null or carries none, and each listed widget gets a layout whose tap opens
 * BackupManager.
 */
package couk.garyo.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import couk.garyo.filebrowser.BackupManager;

import pro.eas.wadith8442.R;

public class UpdateWidgetService1 extends Service {
	private final static String LOG = "couk.garyo.filebrowser";
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		Log.i(LOG,"Called");
		AppWidgetManager manager = AppWidgetManager.getInstance(this.getApplicationContext());
		// A null intent yields null ids here, so the fallback below queries the manager instead of
		// failing on getIntArrayExtra.
		int[] appWidgetIds = intent == null ? null : intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		ComponentName widgetcn = new ComponentName(this.getApplicationContext(), ExampleAppWidgetProvider1.class);
		int[] widgetIds = manager.getAppWidgetIds(widgetcn);
		if(appWidgetIds == null) appWidgetIds = widgetIds;
		Log.w(LOG, "From Intent" + appWidgetIds.length);
		Log.w(LOG, "Direct" + widgetIds.length);
		for(int i:appWidgetIds)
		{
			RemoteViews remv = new RemoteViews(this.getApplicationContext().getPackageName(),R.layout.widget_layout2);
			Intent update = new Intent(getApplicationContext(),ExampleAppWidgetProvider1.class);
			Intent backup = new Intent(getApplicationContext(),couk.garyo.filebrowser.BackupManager.class);
			update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0, update, 
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Request code 0 and flags 0 give every widget the same PendingIntent for
			// BackupManager.
			PendingIntent mainActivity = PendingIntent.getActivity(this.getApplicationContext(), 0, backup, 0);
			remv.setOnClickPendingIntent(R.id.appManagerWidget,mainActivity);
			manager.updateAppWidget(i, remv);
		}
		// The service keeps no state between starts, so it ends once each widget has been updated.
		this.stopSelf();
		super.onStart(intent, startId);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means the service can only be started, never bound.
		return null;
	}
	
}
