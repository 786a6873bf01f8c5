/*
 * Robolectric tests that start the real screens from the launcher intent and check ad behaviour
 * through the log lines tagged AdView, InterstitialAd and AppOpenAd. pickMod clicks a button on a
 * fresh list screen and returns the intent it started, which later tests feed to ModActivity.
 * Several views are found by position inside the parent of a known view, so the order of children
 * in those layouts matters.
 */
package com.dalnodor.dragonpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DragonPackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<ModsActivity> launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher is not ModsActivity, since every test that calls launch
        // starts from this intent.
        assertEquals(ModsActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ModsActivity.class, launcher);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static ViewGroup buttons(ModsActivity mods) {
        // The mod buttons share a parent with the bottom banner, and the tests address mods by
        // child indices 1 to 7.
        return (ViewGroup) mods.findViewById(R.id.sheet_2_ad_view).getParent();
    }

    private Intent pickMod(int mod) {
        ModsActivity mods = launch().setup().get();
        buttons(mods).getChildAt(mod).performClick();
        return shadowOf(mods).getNextStartedActivity();
    }

    private static int slides(ModActivity page) {
        ViewPagerEx pager = page.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // The infinite adapter wraps the real one, and getRealCount is the number of slides
        // actually added.
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
    }

    @Test
    public void launcherStartsModsActivityWithItsBanner() {
        ModsActivity mods = launch().setup().get();
        // Exactly one banner line, naming this activity, so the list screen loads a single banner.
        assertEquals(List.of("banner shown on " + mods), logs("AdView"));
    }

    @Test
    public void eachModButtonOpensItsModAndOddOnesShowTheInterstitial() {
        ModsActivity mods = launch().setup().get();
        for (int n = 1; n <= 7; n++) {
            // Taken before each click, so the check below measures only this click's
            // interstitials.
            int shownBefore = logs("InterstitialAd").size();
            buttons(mods).getChildAt(n).performClick();
            Intent intent = shadowOf(mods).getNextStartedActivity();
            assertEquals(ModActivity.class.getName(), intent.getComponent().getClassName());
            // Resource names are built from n, so for n = 3 the extra must equal the
            // mod_3_description string.
            assertEquals(context.getString(id("mod_" + n + "_description", "string")), intent.getStringExtra("description"));
            assertEquals(context.getString(id("mod_" + n + "_file_name", "string")), intent.getStringExtra("file_name"));
            for (int i = 1; i <= 3; i++) {
                assertEquals(id("mod_" + n + "_image_" + i, "drawable"), intent.getIntExtra("image_" + i, 0));
            }
            assertEquals("mod", intent.getStringExtra("type"));
            // For n = 3 the count must rise by one, and for n = 4 it must stay the same, so
            // interstitials show on odd mods only. The message names the failing mod.
            assertEquals("mod " + n, n % 2 == 1 ? shownBefore + 1 : shownBefore, logs("InterstitialAd").size());
        }
    }

    @Test
    public void modPageShowsItsDescriptionBannerAndSlidesAndStopsCyclingWhenStopped() {
        ActivityController<ModActivity> controller = Robolectric.buildActivity(ModActivity.class, pickMod(1)).setup();
        ModActivity page = controller.get();
        assertEquals(context.getString(R.string.mod_1_description), ((TextView) page.findViewById(R.id.sheet_3_text_1)).getText().toString());
        assertTrue(logs("AdView").contains("banner shown on " + page));
        assertEquals(3, slides(page));
        Object slider = page.findViewById(R.id.sheet_3_slider_1);
        // mAutoCycle is read by reflection. It must be on after setup and off once the page is
        // paused and stopped.
        assertTrue(ReflectionHelpers.<Boolean>getField(slider, "mAutoCycle"));
        controller.pause().stop();
        assertFalse(ReflectionHelpers.<Boolean>getField(slider, "mAutoCycle"));
        // Overwriting the type extra on the mod 2 intent turns it into a bonus page, which must
        // show one slide instead of three.
        Intent bonus = pickMod(2).putExtra("type", "bonus");
        assertEquals(1, slides(Robolectric.buildActivity(ModActivity.class, bonus).setup().get()));
    }

    @Test
    public void downloadOpensTheModFileAndExplainsTheNextStep() {
        ModActivity page = Robolectric.buildActivity(ModActivity.class, pickMod(3)).setup().get();
        ViewGroup content = (ViewGroup) page.findViewById(R.id.sheet_3_text_1).getParent();
        // The download control is the last child of the description's parent.
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data is the mod's file_name string itself.
        assertEquals(context.getString(R.string.mod_3_file_name), view.getDataString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.mod_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.mod_dialog_description), shadowOf(dialog).getMessage().toString());
        assertEquals(context.getString(R.string.mod_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // Runs the initializer so ProcessLifecycleOwner is set up and AppOpenManager receives
        // process start events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<ModsActivity> controller = launch().setup();
        String shown = "dragonpack-app-open shown on " + controller.get();
        // On the first start the manager only loads an ad, so nothing is shown yet.
        assertFalse(logs("AppOpenAd").contains(shown));
        controller.pause().stop();
        // The process stop is posted after a short delay, so the looper is advanced before
        // restarting; the next start then counts as a return to the foreground.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.start();
        assertTrue(logs("AppOpenAd").contains(shown));
    }
}
