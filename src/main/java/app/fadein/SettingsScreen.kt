/*
 * Builds a settings screen in Compose: a header with the app icon, name and version text sits
 * above a lazy list of menu entries. buildMenuItems returns a fixed, ordered list of
 * CollapsableSection values. SectionList remembers one collapsed flag per entry and emits a header
 * item for each entry, plus one text item per row when that flag is false. Clicking a header calls
 * handleItemClick with the entry's position, which toggles the flag for the first four entries or
 * starts an action for the last four, so the order in buildMenuItems and the positions in
 * handleItemClick must stay in step.
 */
package app.fadein

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.material.icons.outlined.Widgets
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.storage.MediaSaver
import app.theme.AppColors
import com.google.android.ump.UserMessagingPlatform
import com.meltalio.freefunnyringtonesdownload.R

@Composable
fun MainContent(activity: Activity) {
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppHeader()
        // Weight 1 makes the list fill the height left under the header, and its primary
        // background covers that area even when the list is short.
        SettingsContent(
            activity,
            Modifier
                .weight(1f)
                .background(color = MaterialTheme.colorScheme.primary)
        )
    }
}

@Composable
fun SectionList(activity: Activity, sections: List<CollapsableSection>, modifier: Modifier = Modifier) {
    // Every flag starts true, meaning collapsed. The key is compared by content, because both List
    // and the data class use structural equality, so the flags survive recomposition while the
    // strings stay the same. Any change in a title or row text, for example after a locale change,
    // resets every entry to collapsed.
    val collapsedState =
        remember(sections) { sections.map { true }.toMutableStateList() }

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    LazyColumn(
        modifier = modifier,
    ) {
        fun LazyListScope.buildSections() {
            // Header items are keyed by position, for example header_2 for the permissions entry,
            // so each header keeps its identity while rows appear and disappear around it.
            sections.forEachIndexed { sectionIndex, section ->
                item(key = "header_$sectionIndex") {
                    // A local function so ListItemRow can take it as a function reference; it
                    // captures this entry's index for handleItemClick.
                    fun onItemClick() {
                        handleItemClick(sectionIndex, collapsedState, uriHandler, activity, context)
                    }

                    // The expanded argument receives the collapsed flag itself, so true here means
                    // the rows are hidden.
                    ListItemRow(
                        dataItem = section,
                        expanded = collapsedState[sectionIndex],
                        onItemClick = ::onItemClick
                    )
                }
                // Rows are emitted only while the flag is false. Toggling the snapshot list entry
                // recomposes this content and adds or removes these items. An entry with no rows
                // emits nothing in either state.
                if (!collapsedState[sectionIndex]) {
                    // With no keys and a null content type, row items are identified only by their
                    // position in the list.
                    items(section.rows.size, null, { null }) { rowIndex ->
                        SectionTitle(
                            title = section.rows[rowIndex],
                        )
                    }
                }
            }
        }

        buildSections()
    }
}

@Composable
fun SettingsContent(activity: Activity, modifier: Modifier = Modifier) {
    // The list is built during composition, so string resources resolve against the current
    // configuration on each recomposition.
    val sections: List<CollapsableSection> = buildMenuItems()
    SectionList(activity, sections, modifier)
}

@Composable
fun AppHeader() {
    Column(
        modifier = Modifier
            .background(brush = AppColors.background())
            .padding(16.dp)
            .padding(top = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty content description leaves the icon without a label for accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.app_icon),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp),
        )
        Text(
            text = stringResource(R.string.app_name),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 20.sp
        )
        Text(
            text = "v4.2",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp
        )
    }
}

@Composable
fun SectionTitle(title: String = "test") {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row string, which may carry bold and line-break tags from buildMenuItems, goes to
        // HtmlText with start gravity on the primary background.
        HtmlText(
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp), title,
            MaterialTheme.colorScheme.onPrimary,
            gravity = Gravity.START
        )
    }
}

@Composable
fun ListItemRow(
    dataItem: CollapsableSection,
    expanded: Boolean,
    onItemClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.primary)
            .clickable(onClick = onItemClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon is replaced by a 44dp spacer: the default 24dp icon plus 10dp padding on
        // each side. This keeps every title aligned in one column.
        if (dataItem.icon != null) {
            Icon(
                imageVector = dataItem.icon,
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 10.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            Spacer(Modifier.width(44.dp))
        }
        Text(
            text = dataItem.title,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp
        )
        // Entries without rows show a link icon. Otherwise the icon follows the flag passed in:
        // ExpandMore when it is true and ExpandLess when it is false.
        Icon(
            imageVector =
            if (dataItem.rows.isEmpty()) {
                Icons.Filled.Link
            } else {
                if (expanded)
                    Icons.Filled.ExpandMore
                else
                    Icons.Filled.ExpandLess
            },
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 10.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
    // A hairline divider is drawn when the flag passed in is true. That covers collapsed sections
    // and every action entry, because handleItemClick never changes an action entry's flag from
    // its initial true.
    if (expanded) {
        Divider(color = MaterialTheme.colorScheme.onPrimary, thickness = Dp.Hairline)
    }
}

@Composable
fun buildMenuItems(): List<CollapsableSection> {
    UserMessagingPlatform.getConsentInformation(LocalContext.current)

    // Order matters because handleItemClick dispatches by position. Positions 0 to 3 are the
    // collapsible guides and 4 to 7 are actions with empty rows. The link field is null in all
    // eight entries. Permission rows mix bold group headings with dash-prefixed entries, where a
    // line break separates each title from its description. The storage and network descriptions
    // are each reused for several entries.
    return listOf(

        CollapsableSection(
            stringResource(R.string.alarm_sounds_title_guide),
            listOf(
                stringResource(R.string.alarm_sound_text_guide),
            ),
            Icons.Outlined.Alarm, null
        ),

        CollapsableSection(
            stringResource(R.string.widget_title_guide),
            listOf(
                stringResource(R.string.widget_text_guide, stringResource(R.string.app_name)),
            ),
            Icons.Outlined.Widgets, null
        ),

        CollapsableSection(
            stringResource(R.string.permissions),
            listOf(
                "<b>" + stringResource(R.string.contacts) + "</b>",
                "-" + stringResource(R.string.permission_contacts_modify_title) + "<br>" + stringResource(R.string.permission_contacts),
                "<b>" + stringResource(R.string.storage) + "</b>",
                "-" + stringResource(R.string.permission_storage_read_title) + "<br>" + stringResource(R.string.permission_storage),
                "-" + stringResource(R.string.permission_storage_modify_title) + "<br>" + stringResource(R.string.permission_storage),
                "<b>" + stringResource(R.string.other) + "</b>",
                "-" + stringResource(R.string.permission_network_receive_data_title) + "<br>" + stringResource(
                    R.string.permission_network
                ),
                "-" + stringResource(R.string.permission_network_connections_title) + "<br>" + stringResource(
                    R.string.permission_network
                ),
                "-" + stringResource(R.string.permission_network_access_title) + "<br>" + stringResource(
                    R.string.permission_network
                ),
                "-" + stringResource(R.string.permission_modify_settings_title) + "<br>" + stringResource(
                    R.string.permission_modify_settings
                ),
            ),
            Icons.Outlined.VpnKey, null
        ),

        CollapsableSection(
            stringResource(R.string.legal_notice),
            listOf(
                stringResource(R.string.legal_notice_1, stringResource(R.string.app_name)),
                stringResource(R.string.legal_notice_2),
            ),
            Icons.Outlined.Gavel, null
        ),

        CollapsableSection(
            stringResource(R.string.privacy_policy), listOf(),
            ImageVector.vectorResource(R.drawable.ic_policy), null
        ),

        CollapsableSection(
            stringResource(R.string.privacy_options), listOf(),
            ImageVector.vectorResource(R.drawable.ic_options), null
        ),

        CollapsableSection(
            stringResource(R.string.moreapps), listOf(), Icons.Outlined.Apps, null
        ),

        CollapsableSection(
            stringResource(R.string.share), listOf(), Icons.Outlined.Share, null
        ),
    )
}

/**
 * Dispatches by position, and an index outside 0 to 7 does nothing. Only the first branch writes
 * to collapsedState, and that write makes SectionList recompose.
 */
private fun handleItemClick(
    index: Int,
    collapsedState: SnapshotStateList<Boolean>,
    uriHandler: UriHandler,
    activity: Activity,
    context: Context,
) {
    when (index) {
        in 0..3 -> {
            // Flips the flag for this entry. For example, the first click on the legal notice at
            // position 3 changes true to false and reveals its two rows.
            collapsedState[index] = !collapsedState[index]
        }

        4 -> {
            // Opens the privacy policy page through the composition's UriHandler instead of
            // starting an intent directly.
            uriHandler.openUri("https://app-maker.example/homepage/privacy-policy/")
        }

        5 -> {
            // The activity hosts the privacy options form. A non-null form error is only logged at
            // debug level, and the user gets no other feedback.
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                formError?.let { Log.d("DEV", it.message) }
            }
        }

        6 -> {
            // Opens the developer's store listing through the same UriHandler.
            uriHandler.openUri("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
        }

        7 -> {
            // The share text is the share template filled with the app name and the package name,
            // handed to MediaSaver.shareText along with the context.
            MediaSaver
                .shareText(context.getString(R.string.share_template, context.getString(R.string.app_name), context.packageName), context)
        }
    }
}
