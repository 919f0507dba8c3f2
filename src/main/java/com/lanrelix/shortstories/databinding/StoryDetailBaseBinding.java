/*
 * Exposes the story detail screen's views as public final fields: the story image, title and text,
 * the layout holding the text, toolbar icons named back, font, font positive, font negative, mode
 * and speak, a share button and a native ad template. The subclass passes sixteen views, and the
 * constructor keeps twelve of them, several under new names.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StoryDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView fontButton;

  @NonNull
  public final AppCompatImageView fontNegativeButton;

  @NonNull
  public final AppCompatImageView fontPositiveButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView speakButton;

  @NonNull
  public final AppCompatImageView storyImage;

  @NonNull
  public final LinearLayoutCompat storyLayout;

  @NonNull
  public final AppCompatTextView storyText;

  @NonNull
  public final AppCompatTextView storyTitleText;

  protected StoryDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, CardView cardImgStory, FloatingActionButton fabShare,
      AppCompatImageView icToolbarBack, AppCompatImageView imgFont,
      AppCompatImageView imgFontNegative, AppCompatImageView imgFontpositive,
      AppCompatImageView imgMode, AppCompatImageView imgSpeak, AppCompatImageView imgStory,
      RelativeLayout layoutBanner, LinearLayoutCompat layoutStory, Toolbar toolbar,
      AppCompatTextView tvStory, AppCompatTextView tvStoryTitle,
      AppCompatTextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabShare = fabShare;
    // icToolbarBack becomes backButton, and each imgX parameter becomes an xButton field; for
    // example, imgFontpositive becomes fontPositiveButton.
    this.backButton = icToolbarBack;
    this.fontButton = imgFont;
    this.fontNegativeButton = imgFontNegative;
    this.fontPositiveButton = imgFontpositive;
    this.modeButton = imgMode;
    this.speakButton = imgSpeak;
    // imgStory, layoutStory, tvStory and tvStoryTitle become storyImage, storyLayout, storyText
    // and storyTitleText.
    this.storyImage = imgStory;
    this.storyLayout = layoutStory;
    this.storyText = tvStory;
    this.storyTitleText = tvStoryTitle;
  }
}
