package app.trackinfo;

import media.Format;

/** Provides the label for a {@link Format}. */
public interface TrackLabelProvider {
  /** Returns the label for {@code format}. */
  String label(Format format);
}
