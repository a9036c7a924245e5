package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

object ButtonColorDefaults {

    /**
     * Each getter passes four colours to ButtonDefaults.buttonColors (background, content,
     * disabled background, disabled content) and reads the palette from the composition every
     * time.
     */
    val lightButtonColors: ButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            ThemeAccessor.colors.white,
            ThemeAccessor.colors.black,
            ThemeAccessor.colors.white,
            ThemeAccessor.colors.coolGrey300,
        )

    val coolGreyButtonColors: ButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            ThemeAccessor.colors.coolGrey100,
            ThemeAccessor.colors.black,
            ThemeAccessor.colors.coolGrey100,
            ThemeAccessor.colors.coolGrey300,
        )

    val darkButtonColors: ButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            ThemeAccessor.colors.black,
            ThemeAccessor.colors.white,
            ThemeAccessor.colors.coolGrey600,
            ThemeAccessor.colors.coolGrey500,
        )

    /**
     * Only this set leaves the disabled colours to ButtonDefaults' own defaults.
     */
    val darkGreyButtonColors: ButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            backgroundColor = ThemeAccessor.colors.coolGrey700,
            contentColor = ThemeAccessor.colors.white,
        )

    // Role sets that screens read, each one of the sets above.
    val primary: ButtonColors
        @Composable
        get() = darkButtonColors

    val secondary: ButtonColors
        @Composable
        get() = coolGreyButtonColors

    // Light content: the workout sheet draws this set's content colour as the label of a button
    // in ZingButton's default dark set.
    val secondaryButtonColors: ButtonColors
        @Composable
        get() = darkGreyButtonColors

    val outlineColors: ButtonColors
        @Composable
        get() = lightButtonColors

    val selected: ButtonColors
        @Composable
        get() = darkButtonColors

    val checked: ButtonColors
        @Composable
        get() = darkButtonColors

    val unchecked: ButtonColors
        @Composable
        get() = coolGreyButtonColors
}
