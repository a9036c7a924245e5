package ui.accessibility;

/**
 * Empty abstract marker classes nested in an interface, which makes each one implicitly static;
 * every class except BaseSpan extends BaseSpan.
 */
public interface SpanTypes {

    public abstract class ActionSpan extends BaseSpan {
    }

    public abstract class BaseSpan {
    }

    public abstract class ColorSpan extends BaseSpan {
    }

    public abstract class IconSpan extends BaseSpan {
    }

    public abstract class LinkSpan extends BaseSpan {
    }

    public abstract class PictureSpan extends BaseSpan {
    }

    public abstract class TextSpan extends BaseSpan {
    }

    public abstract class TooltipSpan extends BaseSpan {
    }
}
