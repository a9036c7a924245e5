/*
 * Turns a media format into a readable track label using string resources. label picks a track
 * kind from the sample MIME type, then codecs, then dimensions or audio fields. Video joins role,
 * resolution and bitrate; audio joins language-and-role (or the format's own label), channel text
 * and bitrate; any other kind uses only language-and-role or the label. Every join goes through
 * one resource format, and an empty result falls back to a language-based string.
 */
package app.trackinfo;

import media.Format;
import media.MimeTypes;

import mediautil.Assertions;
import mediautil.Util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * A {@link TrackLabelProvider} that builds a label from the video, audio or other properties of a
 * {@link Format}, and falls back to a language-based label when none of them is known.
 */
public class TrackLabelFormatter implements TrackLabelProvider {
  private final Resources resources;

  public TrackLabelFormatter(Resources resources) {
    this.resources = Assertions.checkNotNull(resources);
  }

  private String typeText(Format format) {
    // Unset and non-positive channel counts give no label.
    if (format.channelCount < 1) {
      return "";
    }
    // Channel counts 1 and 2 each have their own string, 6 and 7 share one, 8 has another, and any
    // other positive count, such as 3 or 9, gets the unknown-type string.
    switch (format.channelCount) {
      case 1:
        return resources.getString(TrackLabelStringIds.trackTypeLabel);
      case 2:
        return resources.getString(TrackLabelStringIds.stereoLabel);
      case 6:
      case 7:
        return resources.getString(TrackLabelStringIds.audioLabel);
      case 8:
        return resources.getString(TrackLabelStringIds.textLabel);
      default:
        return resources.getString(TrackLabelStringIds.unknownTypeLabel);
    }
  }

  private String bitrateText(Format format) {
    int bitrate = format.bitrate;
    // The bitrate is divided by 1,000,000 as a float, so 128000 reaches the format string as
    // 0.128; an unset bitrate gives an empty part.
    return bitrate == Format.NO_VALUE
        ? ""
        :  resources.getString(TrackLabelStringIds.bitrateFormat, (float) bitrate / 1_000_000);
  }

  private String labelOrEmpty(Format format) {
    return TextUtils.isEmpty(format.label) ? "" : format.label;
  }

  private String descriptionText(Format format) {
    String languageAndOptionalRole = joinNonEmpty(languageName(format), roleText(format));
    // The format's own label is used only when neither a language name nor any role text exists;
    // otherwise it is dropped.
    return TextUtils.isEmpty(languageAndOptionalRole) ? labelOrEmpty(format) : languageAndOptionalRole;
  }

  private String languageName(Format format) {
    String language = format.language;
    // An empty tag or the tag und gives no name.
    if (TextUtils.isEmpty(language) || "und".equals(language)) {
      return "";
    }
    Locale languageLocale = Locale.forLanguageTag(language);
    Locale defaultLocale = Util.getDefaultDisplayLocale();
    String languageName = languageLocale.getDisplayName(defaultLocale);
    if (TextUtils.isEmpty(languageName)) {
      return "";
    }
    // Only the first code point is upper-cased, so a surrogate pair stays whole; if offsetting
    // fails, the name is returned as it is.
    try {
      int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
      String initialChar = languageName.substring(0, firstCodePointLen).toUpperCase(defaultLocale);
      languageName = initialChar + languageName.substring(firstCodePointLen);
    } catch (IndexOutOfBoundsException e) {
    }
    return languageName;
  }

  private String resolutionText(Format format) {
    int width = format.width;
    int height = format.height;
    return width == Format.NO_VALUE || height == Format.NO_VALUE
        ? ""
        : resources.getString(TrackLabelStringIds.resolutionFormat, width, height);
  }

  private String roleText(Format format) {
    String roles;
    // Bits 2, 4 and 8 and either bit of 0x440 each add one label, in that order; for example,
    // flags 0x0A give the bit-2 label joined with the bit-8 label.
    if ((format.roleFlags & 2) != 0) {
      roles = resources.getString(TrackLabelStringIds.captionsLabel);
    } else {
      roles = "";
    }
    if ((format.roleFlags & 4) != 0) {
      roles = joinNonEmpty(roles, resources.getString(TrackLabelStringIds.forcedLabel));
    }
    if ((format.roleFlags & 8) != 0) {
      roles = joinNonEmpty(roles, resources.getString(TrackLabelStringIds.commentaryLabel));
    }
    // Either of the two flags in 0x440 adds the same label.
    if ((format.roleFlags & 0x440) != 0) {
      roles = joinNonEmpty(roles, resources.getString(TrackLabelStringIds.descriptiveLabel));
    }
    return roles;
  }

  /**
   * Returns the track type for {@code format}: 2 for video, 1 for audio, or -1 when it can't be
   * inferred.
   */
  private static int trackKind(Format format) {
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    if (trackType != -1) {
      return trackType;
    }
    // Attempt to infer based on the codecs if the sample mimetype based attempt failed.
    if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
      return 2;
    } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
      return 1;
    }
    // Attempt to infer based on other format features if the codec based attempt failed.
    if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
      return 2;
    }
    if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
      return 1;
    }
    // We don't know anything.
    return -1;
  }

  private String joinNonEmpty(String... values) {
    String combined = "";
    for (String value : values) {
      // Empty parts are skipped, and the first non-empty part is taken as it is; each later part
      // is folded in through the join resource, so three parts nest as join(join(a, b), c).
      if (value.length() > 0) {
        if (TextUtils.isEmpty(combined)) {
          combined = value;
        } else {
          combined = resources.getString(TrackLabelStringIds.joinFormat, combined, value);
        }
      }
    }
    return combined;
  }

  @Override
  public String label(Format format) {
    String formatDescription;
    int trackKind = trackKind(format);
    if (trackKind == 2) {
      // Video
      formatDescription = joinNonEmpty(roleText(format), resolutionText(format), bitrateText(format));
    } else if (trackKind == 1) {
      // Audio
      formatDescription = joinNonEmpty(descriptionText(format), typeText(format), bitrateText(format));
    } else {
      formatDescription = descriptionText(format);
    }
    // When every part is empty, a null or blank language gives the no-language string; otherwise
    // the raw language tag is formatted into the unknown string.
    if (formatDescription.length() == 0) {
      String language = format.language;
      formatDescription = language == null || language.trim().isEmpty() ? resources.getString(TrackLabelStringIds.noLanguageLabel) : resources.getString(TrackLabelStringIds.unknownLabel, language);
    }
    return formatDescription;
  }
}
