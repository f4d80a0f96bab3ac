/*
 * Robolectric tests that check this package's resources through WeatherHost, which finds each
 * resource by name. The tests cover name lookup, the launcher screen and its download intent, the
 * digit images bound into each widget size, and the theme's preview list.
 */
package com.sytadex.go.weatherex.systemwidgetskin.conciseblack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private final WeatherHost host = new WeatherHost();

    @Test
    public void everyResourceIsFoundByItsName() throws Exception {
        // getClasses yields R's nested classes. Each simple name, such as string or id, doubles as
        // the type argument for getIdentifier. The fields are static, so getInt(null) reads the
        // id.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The field name is the failure message, so a mismatch names the resource that did
                // not resolve.
                assertEquals(field.getName(), field.getInt(null), host.find(field.getName(), type.getSimpleName()));
            }
        }
    }

    @Test
    public void launcherOpensTheRecommendScreen() throws Exception {
        // open starts whichever activity the package's launch intent names. The checks below pass
        // only if that screen carries text_introduction and button_recommend.
        Activity screen = host.open();
        assertEquals(screen.getString(R.string.recommend_word), ((TextView) screen.findViewById(R.id.text_introduction)).getText().toString());
        TextView button = screen.findViewById(R.id.button_recommend);
        assertEquals("Download GO Weather EX", button.getText().toString());
        button.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Action and data are joined with a space, so the expected text also pins the %20 escaping
        // of the app name.
        assertEquals("android.intent.action.VIEW market://search?q=GO%20Weather%20EX", started.getAction() + " " + started.getData());
    }

    @Test
    public void widgetsShowTheReadingInTheSkinsDigits() {
        // widget formats 9:47 and -3 as "0947-3  ". Positions one to four pick clock digits, and
        // the fifth gives minus. The two trailing spaces hide the last two temperature views,
        // which read as gone.
        assertEquals("Oslo widget_l_num_0 widget_l_num_9 widget_l_num_4 widget_l_num_7 z_widget_temp_minus z_widget_temp_3 gone gone", host.shows("l", host.widget("l", "Oslo", 9, 47, -3)));
        assertEquals("Lisbon widget_m_num_2 widget_m_num_1 widget_m_num_0 widget_m_num_5 gone z_widget_temp_1 z_widget_temp_8 gone", host.shows("m", host.widget("m", "Lisbon", 21, 5, 18)));
        // For size s, widget binds only the temperature views. shows lists only ids found in the
        // inflated layout, so no clock digits are expected here.
        assertEquals("Cairo z_widget_temp_minus z_widget_temp_1 z_widget_temp_2 gone", host.shows("s", host.widget("s", "Cairo", 14, 30, -12)));
    }

    @Test
    public void themeIsListedWithItsPreviews() {
        // The expected text is the theme_name string, then the entry name of each id in the
        // theme_big_preview_appwidget array.
        assertEquals("Concise Black: theme_big_preview theme_big_preview2", host.theme());
    }
}
