package couk.garyo.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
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
		int id = widgets.createWidget(ExampleAppWidgetProvider1.class, R.layout.widget_layout2);
		Service service = Robolectric.buildService(UpdateWidgetService1.class, shadowOf(app).getNextStartedService()).startCommand(0, 0).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
		widgets.getViewFor(id).findViewById(R.id.appManagerWidget).performClick();
		assertEquals(BackupManager.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
