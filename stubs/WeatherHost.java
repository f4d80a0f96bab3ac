// A plain stand-in for the weather app: it loads this skin's resources by name only.
package com.sytadex.go.weatherex.systemwidgetskin.conciseblack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherHost {
    private static final String[] BOUND = {"city_name", "hour_num_1", "hour_num_2", "min_num_1", "min_num_2", "temp_minus", "temp_num_1", "temp_num_2", "temp_num_3"};
    private final Context skin = RuntimeEnvironment.getApplication();

    int find(String name, String type) {
        return skin.getResources().getIdentifier(name, type, skin.getPackageName());
    }

    private String name(int id) {
        return skin.getResources().getResourceEntryName(id);
    }

    public Activity open() throws Exception {
        Intent launch = skin.getPackageManager().getLaunchIntentForPackage(skin.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    public RemoteViews widget(String size, String city, int hour, int minute, int temp) {
        String prefix = "goweatherex_widget_" + size + "_";
        String digits = String.format("%02d%02d%s%-3d", hour, minute, temp < 0 ? "-" : " ", Math.abs(temp));
        RemoteViews views = new RemoteViews(skin.getPackageName(), find("z_appwidget_" + size + "_provider_ex", "layout"));
        views.setTextViewText(find(prefix + "city_name", "id"), city);
        for (int i = size.equals("s") ? 5 : 1; i < BOUND.length; i++) {
            int view = find(prefix + BOUND[i], "id");
            char digit = digits.charAt(i - 1);
            views.setImageViewResource(view, find((i < 5 ? "widget_" + size + "_num_" : "z_widget_temp_") + (digit == '-' ? "minus" : digit), "drawable"));
            views.setViewVisibility(view, digit == ' ' ? View.GONE : View.VISIBLE);
        }
        return views;
    }

    public String shows(String size, RemoteViews views) {
        View root = views.apply(skin, new FrameLayout(skin));
        String out = "";
        for (String bound : BOUND) {
            View view = root.findViewById(find("goweatherex_widget_" + size + "_" + bound, "id"));
            if (view != null) {
                out += " " + (view.getVisibility() != View.VISIBLE ? "gone" : view instanceof TextView ? ((TextView) view).getText() : name(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
            }
        }
        return out.trim();
    }

    public String theme() {
        TypedArray previews = skin.getResources().obtainTypedArray(find("theme_big_preview_appwidget", "array"));
        String out = skin.getString(find("theme_name", "string")) + ":";
        for (int i = 0; i < previews.length(); i++) {
            out += " " + name(previews.getResourceId(i, 0));
        }
        previews.recycle();
        return out;
    }

    @Test
    public void start() throws Exception {
        Activity screen = open();
        screen.findViewById(find("button_recommend", "id")).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        System.out.println("download: " + started.getAction() + " " + started.getData());
        for (String size : new String[] {"l", "m", "s"}) {
            System.out.println(size + ": " + shows(size, widget(size, "Oslo", 9, 47, -3)));
        }
        System.out.println("theme: " + theme());
    }
}
