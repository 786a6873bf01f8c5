/*
 * Shows one entry's detail screen, built from the extras of the launching intent: a description
 * text, an image slider of one or three drawables, and a file URI that a button tap opens. It also
 * loads a banner ad and requests an interstitial, whose callback stores the loaded ad in a field
 * or clears it on failure. onCreate must run before onClick1 and onStop, since both use fields it
 * sets.
 */
package com.dalnodor.dragonpack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ModActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private DialogHelper dialogHelper;
    private InterstitialAd mInterstitialAd;
    private SliderLayout sliderLayout;

    public void onClick1(View v) {
        // The file_name extra must be present; its string value is parsed as a URI and passed to
        // whichever activity handles ACTION_VIEW for it.
        String uri = getIntent().getExtras().get("file_name").toString();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        // The dialog is attached to this activity, not to the one just started.
        this.dialogHelper.showAlertDialog(this, getResources().getString(R.string.mod_dialog_title), getResources().getString(R.string.mod_dialog_description), getResources().getString(R.string.mod_dialog_ok));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Tapping a slide has no effect.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    protected void onStop() {
        // Halts the slider's automatic page cycling while the screen is stopped.
        this.sliderLayout.stopAutoCycle();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod);
        Bundle bundle = getIntent().getExtras();
        TextView textView = findViewById(R.id.sheet_3_text_1);
        textView.setText(bundle.get("description").toString());
        AdView adView = findViewById(R.id.sheet_3_ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        this.sliderLayout = findViewById(R.id.sheet_3_slider_1);
        int slider_loop_limit = 3;
        // Only the exact value "bonus" lowers the limit; any other type, such as the "mod" that
        // ModsActivity sends, keeps all three images.
        boolean isBonus = bundle.get("type").toString().equals("bonus");
        // Bonus entries carry a single image
        if (isBonus) {
            slider_loop_limit = 1;
        }
        // Image keys start at 1: with the limit of 3 this reads image_1, image_2 and image_3, and
        // a bonus entry reads only image_1. A missing key makes getInt return its default of 0.
        for (int i = 1; i <= slider_loop_limit; i++) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView.image(bundle.getInt("image_" + i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this);
            this.sliderLayout.addSlider(textSliderView);
        }
        this.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        this.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Stack);
        this.sliderLayout.setCustomAnimation(new DescriptionAnimation());
        this.sliderLayout.addOnPageChangeListener(this);
        this.sliderLayout.setDuration(8000L);
        // Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded runs.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ModActivity.this.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ModActivity.this.mInterstitialAd = null;
            }
        });
        // Created last in onCreate; onClick1 relies on it being set.
        this.dialogHelper = new DialogHelper();
    }

    /**
     * The page callbacks are required by the listener interface, and none of them does anything.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
