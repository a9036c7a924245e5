package ui.scaffold

/** A tap with nothing to pass on. */
typealias OnClick = () -> Unit

/** A tap on a link; the link's URL is passed on. */
typealias OnLinkClicked = (String) -> Unit
