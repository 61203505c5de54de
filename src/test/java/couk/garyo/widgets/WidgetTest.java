/*
 * Checks under Robolectric that placing a widget starts UpdateWidgetService1 with only that
 * widget's id, that the service stops itself, and that clicking appManagerWidget launches
 * BackupManager.
 */
package couk.garyo.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import couk.garyo.filebrowser.BackupManager;
import pro.eas.wadith8442.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	@Test
	public void placedWidgetOpensBackupManager()
	{
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Run 1 starts the service without ids.
		for (int run = 0; run < 2; run++)
		{
			// createWidget runs the provider's onUpdate for the new id, which queues the service
			// intent read next.
			int id = widgets.createWidget(ExampleAppWidgetProvider1.class, R.layout.widget_layout2);
			var started = shadowOf(app).getNextStartedService();
			assertArrayEquals(new int[] {id}, started.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
			// Run 0 replays the recorded intent and run 1 passes null, yet both must end with the
			// service stopping itself.
			assertTrue(shadowOf(Robolectric.buildService(UpdateWidgetService1.class, run == 0 ? started : null).startCommand(0, 0).get()).isStoppedBySelf());
			widgets.getViewFor(id).findViewById(R.id.appManagerWidget).performClick();
			// The getNext calls consume the recorded starts, so each run checks only its own.
			assertEquals(BackupManager.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
