package search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's search bar: Material's docked-to-expanded search bar, showing [activeLeadingIcon] in
 * place of [leadingIcon] while it is active; [content] shows under the field while active.
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    leadingIcon: @Composable () -> Unit = {},
    activeLeadingIcon: @Composable () -> Unit = leadingIcon,
    trailingIcon: @Composable () -> Unit = {},
    colors: SearchBarColors = SearchBarDefaults.colors(),
    content: @Composable ColumnScope.() -> Unit,
) = SearchBar(
    query = query,
    onQueryChange = onQueryChange,
    onSearch = onSearch,
    active = active,
    onActiveChange = onActiveChange,
    modifier = modifier,
    placeholder = placeholder,
    leadingIcon = if (active) activeLeadingIcon else leadingIcon,
    trailingIcon = trailingIcon,
    colors = colors,
    content = content,
)
