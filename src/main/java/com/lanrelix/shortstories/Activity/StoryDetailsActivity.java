/*
 * Shows one story from intent extras: a title, an HTML description, an image URL and an id. It
 * sends that id once to getUpdateCount and ignores the reply. The reader can toggle a night theme
 * kept in PrefsManager under "isNightMode", pick a font from assets, step the text size, share the
 * text or have it read aloud. A new TextToSpeech engine is made for each read-aloud tap. Back,
 * pause, stop and destroy all stop and shut the engine down. A native ad is requested on every
 * resume while connected.
 */
package com.lanrelix.shortstories.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.FontPickerSheet;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.PrefsManager;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.databinding.StoryDetailBaseBinding;
import com.lanrelix.shortstories.model.StoryCountPojo;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StoryDetailsActivity extends BaseActivity {

    private StoryDetailBaseBinding binding;
    private Context context;
    /**
     * Story body size in sp. The size buttons move it in steps of 5 between 11 and 31, starting at
     * 16. It is not saved, so every open starts at 16.
     */
    private int textSize = 16;
    private String storyId = "";
    /**
     * Replaced on each speak tap. Only onDestroy sets it back to null, so after pause or stop it
     * can refer to an engine that is already shut down.
     */
    private TextToSpeech textToSpeech;
    private Retrofit retrofit;

    private void initContext() {
        context = this;
    }

    /**
     * The ad can arrive after the activity is gone. In that case it is destroyed and not bound to
     * the view.
     */
    private void loadNativeAd(TemplateView adView) {
        new AdsManager().loadNativeAd(context, R.string.native_id, new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff")))
                        .build();
                adView.setStyles(styles);
                adView.setNativeAd(nativeAd);
            }
        });
    }


    /**
     * Both callbacks are empty, so the count reply and any failure are ignored. Only the request
     * itself matters here.
     */
    private void loadStoryCount(String id) {

        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi requestApi = retrofit.create(ServiceApi.class);

        Call<StoryCountPojo> call = requestApi.getUpdateCount(id);
        call.enqueue(new Callback<StoryCountPojo>() {
            @Override
            public void onResponse(Call<StoryCountPojo> call, Response<StoryCountPojo> response) {

            }

            @Override
            public void onFailure(Call<StoryCountPojo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only a speaking engine is stopped here. An idle one is shut down later in onPause,
        // onStop or onDestroy.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_details);
        initContext();

        // Without a "story_id" extra, storyId stays "" and no count request is sent.
        if (getIntent().getStringExtra("story_id") != null) {
            storyId = getIntent().getStringExtra("story_id");
            loadStoryCount(storyId);
        }

        // This must set the same colour and icon resources as the mode-button handler below, or
        // the screen will look different when opened than when toggled.
        if (PrefsManager.getInstance(context).getBoolean("isNightMode")) {
            binding.modeButton.setImageResource(R.drawable.ic_day_mode);
            binding.storyTitleText.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.storyText.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.storyLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
        } else if (!PrefsManager.getInstance(context).getBoolean("isNightMode")) {
            binding.modeButton.setImageResource(R.drawable.ic_night_mode);
            binding.storyTitleText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            binding.storyText.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.storyLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }


        if (getIntent().hasExtra("story_title")) {
            binding.storyTitleText.setText(getIntent().getStringExtra("story_title"));
        }
        if (getIntent().hasExtra("story_desc")) {
            // Html.fromHtml turns markup in the description into styled text. This is why
            // getText() later returns plain text without tags.
            binding.storyText.setText(Html.fromHtml(getIntent().getStringExtra("story_desc")));
        }
        if (getIntent().hasExtra("story_img")) {
            // Loads the story image from the "story_img" extra, with R.drawable.logo set through
            // placeholder.
            RequestBuilder<Drawable> request = Glide.with(context).load(getIntent().getStringExtra("story_img"));
            request.placeholder(R.drawable.logo);
            request.into(binding.storyImage);
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag and repaints at once. The new value is kept in
                // PrefsManager, so the next opened story starts in that mode.
                if (PrefsManager.getInstance(context).getBoolean("isNightMode")) {

                    PrefsManager.getInstance(context).putBoolean("isNightMode", false);
                    binding.modeButton.setImageResource(R.drawable.ic_night_mode);
                    binding.storyTitleText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    binding.storyText.setTextColor(getResources().getColor(R.color.colorBlack));
                    binding.storyLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                } else if (PrefsManager.getInstance(context).getBoolean("isNightMode")) {
                    return;
                } else {
                    PrefsManager.getInstance(context).putBoolean("isNightMode", true);
                    binding.modeButton.setImageResource(R.drawable.ic_day_mode);
                    binding.storyTitleText.setTextColor(getResources().getColor(R.color.colorBlack));
                    binding.storyText.setTextColor(getResources().getColor(R.color.colorWhite));
                    binding.storyLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }
        });
        binding.fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                // Shares the title, a blank line, the body text, a promotional line and an
                // app-store link built from getPackageName().
                String shareData = binding.storyTitleText.getText().toString() + "\n\n" + binding.storyText.getText().toString() + "\n\n" + "Read More other great stories from below app" + "\n\n" + appUrl;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Story";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });
        binding.fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker returns an asset path, and Typeface.createFromAsset loads it for both
                // the title and the body. The choice is not stored and is lost on the next open.
                FontPickerSheet fontPickerSheet = new FontPickerSheet(context, new FontPickerSheet.OnFontSelectedListener() {
                    @Override
                    public void onFontSelected(String fontPath) {
                        Log.e("DETAIL PATH", fontPath);
                        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
                        binding.storyTitleText.setTypeface(typeface);
                        binding.storyText.setTypeface(typeface);
                    }
                });
                fontPickerSheet.show(getSupportFragmentManager(), "dialog");
            }
        });

        binding.fontPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sizes allowed are 11, 16, 21 and 26, so the maximum is 31. For example, from
                // 16 three taps give 21, 26 and 31, and a fourth tap does nothing.
                if (textSize == 11 || textSize == 16 || textSize == 21 || textSize == 26) {
                    textSize = textSize + 5;
                    binding.storyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        });

        binding.fontNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sizes allowed are 16 to 31, so the minimum is 11. For example, from 16 one
                // tap gives 11, and further taps are ignored.
                if (textSize == 16 || textSize == 21 || textSize == 26 || textSize == 31) {
                    textSize = textSize - 5;
                    binding.storyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        });

        binding.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is captured now, so the engine made below reads what was shown at the
                // moment of the tap.
                final String text = binding.storyText.getText().toString().trim();

                // A later tap releases the engine of the earlier one before reading again.
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
                // Engine start-up is asynchronous, so speaking happens in onInit. The null check
                // covers onDestroy having cleared the field before initialisation finished.
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (textToSpeech != null) {
                            textToSpeech.setLanguage(Locale.ENGLISH);
                            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the field here is what stops a pending onInit from speaking after the activity
        // is gone.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Leaving the screen ends reading. The field keeps the shut-down engine, and the next
        // speak tap stops and shuts it again before replacing it.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The ad view is shown and refilled only while connected. Otherwise it is hidden so no
        // empty slot remains.
        if (NetworkUtils.isConnected(context)) {
            binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.adView);
        } else {
            binding.adView.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onStop();
    }
}
