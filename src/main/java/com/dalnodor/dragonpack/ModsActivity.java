/*
 * Lists seven entries. Each onClickN handler reads that entry's description, file name and three
 * image drawables from resources and hands them to goActivity, which starts ModActivity with them
 * as extras tagged with type "mod". onCreate loads a banner ad and requests an interstitial, whose
 * callback keeps the loaded ad in mInterstitialAd or sets it to null on failure. Only the
 * odd-numbered handlers (1, 3, 5, 7) then try to show the interstitial, and only when one has
 * loaded.
 */
package com.dalnodor.dragonpack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ModsActivity extends AppCompatActivity {
    /**
     * Written only by the load callback in onCreate and read by the odd-numbered click handlers.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The extra keys must match those ModActivity reads: description, file_name, image_1 to
     * image_3 and type. With type "mod", ModActivity shows all three images.
     */
    private void goActivity(String description, String fileName, int id1, int id2, int id3) {
        Intent intent = new Intent(this, ModActivity.class);
        intent.putExtra("description", description);
        intent.putExtra("file_name", fileName);
        intent.putExtra("image_1", id1);
        intent.putExtra("image_2", id2);
        intent.putExtra("image_3", id3);
        intent.putExtra("type", "mod");
        startActivity(intent);
    }

    public void onClick1(View view) {
        goActivity(getResources().getString(R.string.mod_1_description), getResources().getString(R.string.mod_1_file_name), R.drawable.mod_1_image_1, R.drawable.mod_1_image_2, R.drawable.mod_1_image_3);
        // The field is null until the asynchronous load succeeds, and again after a failed load,
        // so a click in those cases opens the entry without an ad.
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        }
    }

    /**
     * Even-numbered entries open ModActivity without trying the interstitial.
     */
    public void onClick2(View view) {
        goActivity(getResources().getString(R.string.mod_2_description), getResources().getString(R.string.mod_2_file_name), R.drawable.mod_2_image_1, R.drawable.mod_2_image_2, R.drawable.mod_2_image_3);
    }

    public void onClick3(View view) {
        goActivity(getResources().getString(R.string.mod_3_description), getResources().getString(R.string.mod_3_file_name), R.drawable.mod_3_image_1, R.drawable.mod_3_image_2, R.drawable.mod_3_image_3);
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        }
    }

    public void onClick4(View view) {
        goActivity(getResources().getString(R.string.mod_4_description), getResources().getString(R.string.mod_4_file_name), R.drawable.mod_4_image_1, R.drawable.mod_4_image_2, R.drawable.mod_4_image_3);
    }

    public void onClick5(View view) {
        goActivity(getResources().getString(R.string.mod_5_description), getResources().getString(R.string.mod_5_file_name), R.drawable.mod_5_image_1, R.drawable.mod_5_image_2, R.drawable.mod_5_image_3);
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        }
    }

    public void onClick6(View view) {
        goActivity(getResources().getString(R.string.mod_6_description), getResources().getString(R.string.mod_6_file_name), R.drawable.mod_6_image_1, R.drawable.mod_6_image_2, R.drawable.mod_6_image_3);
    }

    public void onClick7(View view) {
        goActivity(getResources().getString(R.string.mod_7_description), getResources().getString(R.string.mod_7_file_name), R.drawable.mod_7_image_1, R.drawable.mod_7_image_2, R.drawable.mod_7_image_3);
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the ad view lookup below searches it.
        setContentView(R.layout.activity_mods);
        AdView adView = findViewById(R.id.sheet_2_ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        // The callback runs later, once loading finishes; clicks before then find the field null.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ModsActivity.this.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ModsActivity.this.mInterstitialAd = null;
            }
        });
    }
}
