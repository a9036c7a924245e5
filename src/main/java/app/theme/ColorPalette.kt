/*
 * Defines the app's fixed colour set as one object in two layers: palette families in numbered
 * steps, then role colours that each point at one palette value. All entries are vals, initialised
 * top to bottom when the object is first read, so every role must stay below the palette value it
 * names, and nothing changes afterwards. Editing one palette literal recolours every role that
 * aliases it, while roles that hold their own copy of a value must be edited one by one.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette, each colour built once through Color(Long) or Color(Int) when the object is
 * first read, so getters do no work per call.
 */
object ColorPalette {
    /**
     * Only part of the palette is public. The other values are readable only inside this object,
     * so using one elsewhere needs it made public.
     */
    // Each family is listed lowest step first, matching the field names.
    private val red100: Color = Color(4294430153L)
    private val red200: Color = Color(4294026397L)
    private val red300: Color = Color(4293488227L)
    /**
     * red400 is the only public red step, and the error role below points at it, so this literal
     * sets the error colour.
     */
    val red400: Color = Color(4293018934L)
    private val red500: Color = Color(4289410089L)
    private val red600: Color = Color(4285538843L)
    private val red700: Color = Color(4281864461L)
    private val crimson100: Color = Color(4294098888L)
    private val crimson200: Color = Color(4293028478L)
    private val crimson300: Color = Color(4290782784L)
    private val crimson400: Color = Color(4287896881L)
    private val crimson500: Color = Color(4285404452L)
    private val crimson600: Color = Color(4283240217L)
    private val crimson700: Color = Color(4280551180L)
    private val orange100: Color = Color(4294695888L)
    private val orange200: Color = Color(4294356888L)
    private val orange300: Color = Color(4294017888L)
    val orange400: Color = Color(4293679401L)
    private val orange500: Color = Color(4289872671L)
    private val orange600: Color = Color(4285869076L)
    private val orange700: Color = Color(4282062346L)
    val yellow100: Color = Color(4294898381L)
    private val yellow200: Color = Color(4294763676L)
    val yellow300: Color = Color(4294694762L)
    private val yellow400: Color = Color(4294625592L)
    private val yellow500: Color = Color(4290745101L)
    private val yellow600: Color = Color(4286734848L)
    private val yellow700: Color = Color(4282396672L)
    private val olive100: Color = Color(4293784271L)
    private val olive200: Color = Color(4292863911L)
    private val olive300: Color = Color(4291878015L)
    private val olive400: Color = Color(4290760529L)
    private val olive500: Color = Color(4290563900L)
    private val olive600: Color = Color(4284442910L)
    private val olive700: Color = Color(4281152261L)
    /**
     * blue100 to blue700 and accentBlue100 to accentBlue700 hold the same seven literals step by
     * step, but as separate fields, so editing one family leaves the other unchanged and a change
     * meant for both must be made twice.
     */
    private val blue100: Color = Color(4291023096L)
    private val blue200: Color = Color(4287407602L)
    private val blue300: Color = Color(4283529195L)
    val blue400: Color = Color(4279913701L)
    private val blue500: Color = Color(4279450027L)
    private val blue600: Color = Color(4279051891L)
    private val blue700: Color = Color(4278588216L)
    /**
     * accentBlue050 is the one step with no blue counterpart; in this family only it and
     * accentBlue600 are public.
     */
    val accentBlue050: Color = Color(4293389564L)
    private val accentBlue100: Color = Color(4291023096L)
    private val accentBlue200: Color = Color(4287407602L)
    private val accentBlue300: Color = Color(4283529195L)
    private val accentBlue400: Color = Color(4279913701L)
    private val accentBlue500: Color = Color(4279450027L)
    val accentBlue600: Color = Color(4279051891L)
    private val accentBlue700: Color = Color(4278588216L)
    val purple100: Color = Color(4293118716L)
    private val purple200: Color = Color(4291072249L)
    private val purple300: Color = Color(4289091062L)
    val purple400: Color = Color(4287374836L)
    private val purple500: Color = Color(4285012917L)
    private val purple600: Color = Color(4282716792L)
    private val purple700: Color = Color(4280486205L)
    private val green100: Color = Color(4290174413L)
    private val green200: Color = Color(4285316250L)
    private val green300: Color = Color(4282552174L)
    private val green400: Color = Color(4281230413L)
    private val green500: Color = Color(4279978550L)
    private val green600: Color = Color(4279055139L)
    private val green700: Color = Color(4278983188L)
    private val teal100: Color = Color(4291818221L)
    val teal200: Color = Color(4289060822L)
    private val teal300: Color = Color(4286038197L)
    val teal400: Color = Color(4283674529L)
    val teal500: Color = Color(4282088819L)
    private val teal600: Color = Color(4280502852L)
    private val teal700: Color = Color(4279313441L)
    private val skyBlue100: Color = Color(4290959093L)
    private val skyBlue200: Color = Color(4287016939L)
    private val skyBlue300: Color = Color(4283140064L)
    private val skyBlue400: Color = Color(4280378051L)
    private val skyBlue500: Color = Color(4279847314L)
    private val skyBlue600: Color = Color(4279316833L)
    private val skyBlue700: Color = Color(4278720561L)
    /**
     * coolGrey is the only family with every step public, from 050 to 700, and many surface, text,
     * line and disabled roles below resolve to one of these eight values.
     */
    val coolGrey050: Color = Color(4294638588L)
    val coolGrey100: Color = Color(4294178039L)
    val coolGrey200: Color = Color(4292336357L)
    val coolGrey300: Color = Color(4290692309L)
    val coolGrey400: Color = Color(4288916419L)
    val coolGrey500: Color = Color(4286152593L)
    val coolGrey600: Color = Color(4283388766L)
    val coolGrey700: Color = Color(4280559147L)
    /**
     * neonGreen500 backs accent, accentSelected, success and textHighlight, so changing it moves
     * all four together; neonGreen100 stays private while steps 200 to 500 are public.
     */
    private val neonGreen100: Color = Color(4281270149L)
    val neonGreen200: Color = Color(4278583149L)
    val neonGreen300: Color = Color(4278246235L)
    val neonGreen400: Color = Color(4278235722L)
    val neonGreen500: Color = Color(4278224183L)
    private val neonGreen600: Color = Color(4278212388L)
    private val neonGreen700: Color = Color(4278201106L)
    /**
     * lime is the only family with an 800 step; accentSurface, accentBackground, badgeBackground
     * and highlight read lime050, lime100, lime400 and lime700 in that order.
     */
    val lime050: Color = Color(4294574061L)
    val lime100: Color = Color(4294180825L)
    val lime200: Color = Color(4293394354L)
    private val lime300: Color = Color(4292411269L)
    val lime400: Color = Color(4291559259L)
    private val lime500: Color = Color(4288732445L)
    private val lime600: Color = Color(4286361866L)
    val lime700: Color = Color(4283726338L)
    val lime800: Color = Color(4280958464L)
    /**
     * white and black sit outside the families and back whole groups of roles, such as background,
     * sheetBackground and dialogBackground on white and textPrimary and titleText on black.
     */
    val white: Color = Color(4294967295L)
    val black: Color = Color(4278190080L)
    // translucentGrey is the only colour built through Color(Int). Keep the
    // argument type matched to the factory if either changes.
    val translucentGrey: Color = Color(1414022729)
    /**
     * translucentBlack is read by both scrim and paletteLowerC1, while overlay reads
     * translucentGrey, so the full-screen backdrop and the scrim change together.
     */
    val translucentBlack: Color = Color(2734686208L)

    // Role colours that screens read. Each is one of the palette values above, so a palette
    // change carries through to every role built on it.
    // Surfaces
    val background: Color = white
    val onBackground: Color = black
    val foreground: Color = black
    val surface: Color = coolGrey100
    val onSurface: Color = black
    val surfaceVariant: Color = coolGrey200
    val onSurfaceVariant: Color = coolGrey600
    val onSurfaceDisabled: Color = coolGrey300
    val secondaryBackground: Color = coolGrey050
    val cardBackground: Color = coolGrey100
    val headerBackground: Color = white
    val appBarBackground: Color = white
    val sheetBackground: Color = white
    val dialogBackground: Color = white
    val popupBackground: Color = white
    val notificationBackground: Color = white
    val graphicBackground: Color = coolGrey050
    val shotBackground: Color = black
    val searchBackground: Color = coolGrey100
    val inputBackground: Color = coolGrey100
    val iconBackground: Color = coolGrey100
    val badgeBackground: Color = lime400
    val badgeContent: Color = black
    val unselectedItemBackground: Color = coolGrey100
    val overlayBackground: Color = white
    /**
     * overlay is the translucent grey layer, unlike overlayBackground above, which is plain white;
     * the two names are close but draw different colours.
     */
    val overlay: Color = translucentGrey
    val scrim: Color = translucentBlack
    // Brand and state. primary, accent and highlight are mid-tones: screens draw them under both
    // dark and white text, and draw them as text on light surfaces.
    val primary: Color = teal500
    /**
     * onPrimary pairs white with the teal500 primary above, while ZingTheme's Material primary
     * reads paletteLowerA1, which is black, so the two primaries differ.
     */
    val onPrimary: Color = white
    val secondary: Color = coolGrey500
    val accent: Color = neonGreen500
    /**
     * textOnAccent repeats onAccent's white as its own field, so keep the two in step if either
     * changes.
     */
    val onAccent: Color = white
    val textOnAccent: Color = white
    val accentSelected: Color = neonGreen500
    val accentIdle: Color = coolGrey600
    val accentBackground: Color = lime100
    val accentSurface: Color = lime050
    val highlight: Color = lime700
    val onHighlight: Color = white
    val premiumBadge: Color = yellow300
    val success: Color = neonGreen500
    val error: Color = red400
    val neutral: Color = coolGrey500
    val neutralPrimary: Color = coolGrey500
    val muted: Color = coolGrey500
    /**
     * disabled and inactive use coolGrey300, the same step ButtonColorDefaults passes as disabled
     * content for its light and cool grey sets.
     */
    val disabled: Color = coolGrey300
    val inactive: Color = coolGrey300
    // Text
    val text: Color = black
    val textPrimary: Color = black
    val primaryText: Color = black
    val titleText: Color = black
    val headerText: Color = black
    val title: Color = black
    val textSecondary: Color = coolGrey500
    val secondaryText: Color = coolGrey500
    val subtitleText: Color = coolGrey500
    val subheaderText: Color = coolGrey500
    val captionText: Color = coolGrey500
    val sectionHeader: Color = coolGrey500
    val sectionCaption: Color = coolGrey500
    val textTertiary: Color = coolGrey500
    val tertiaryText: Color = coolGrey500
    val textPlaceholder: Color = coolGrey500
    /**
     * placeholder is coolGrey400 while textPlaceholder is coolGrey500, so the two placeholder
     * roles draw different greys.
     */
    val placeholder: Color = coolGrey400
    val textOnColor: Color = white
    val textInverse: Color = white
    val textHighlight: Color = neonGreen500
    val selectedText: Color = black
    val unselectedText: Color = coolGrey500
    // Lines, controls and buttons
    val divider: Color = coolGrey200
    /**
     * divider, gridLine, border, outlineVariant, track, progressTrack and indicatorColor all share
     * coolGrey200; outline and inputIndicator sit one step up at coolGrey300.
     */
    val gridLine: Color = coolGrey200
    val border: Color = coolGrey200
    val outline: Color = coolGrey300
    val outlineVariant: Color = coolGrey200
    val track: Color = coolGrey200
    val progressTrack: Color = coolGrey200
    /**
     * progressIndicator draws black over the coolGrey200 progressTrack, the same pairing
     * radioSelected has against radioUnselected's coolGrey300.
     */
    val progressIndicator: Color = black
    val indicatorColor: Color = coolGrey200
    val inputIndicator: Color = coolGrey300
    val radioSelected: Color = black
    val radioUnselected: Color = coolGrey300
    val iconTint: Color = black
    // Light, so a chosen option drawn with ButtonColorDefaults' dark set stands apart from the rest.
    val buttonBackground: Color = coolGrey100
    /**
     * buttonBackground matches the background of ButtonColorDefaults' coolGrey set, and
     * secondaryButtonBackground holds the same step as a separate field.
     */
    val buttonContent: Color = black
    val secondaryButtonBackground: Color = coolGrey100
    val secondaryButtonContent: Color = black
    // Material colours set in ZingTheme: primary reads paletteLowerA1, onPrimary paletteUpperZ0.
    val paletteUpperZ0: Color = white
    /**
     * paletteLowerA1 and paletteUpperZ0 give the Material pair a black fill with white content,
     * the reverse of onBackground on background above.
     */
    val paletteLowerA1: Color = black
    // The dimmed backdrop behind full-screen overlays such as the plan settings sheet.
    val paletteLowerC1: Color = translucentBlack
}
