package com.obtarel.mj2.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.obtarel.mj.data.repository.models.InformationPopup
import com.obtarel.mj2.theme.MjTheme

/**
 * Callbacks and the popup are held only as constructor fields, so this fragment must be created
 * through newInstance or this constructor and carries no arguments Bundle. One that the fragment
 * manager recreates (rotation, a restored process) has neither and closes at once.
 */
class InformationDialogFragment(
    private val informationPopup: InformationPopup,
    val onClickShowInformation: () -> Unit,
    val onDismiss: () -> Unit,
) : DialogFragment() {

    constructor() : this(InformationPopup(null, 0), {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog body is drawn in Compose, wrapped in MjTheme so it matches the app styling.
        return ComposeView(requireContext()).apply {
            setContent {
                MjTheme {
                    InformationDialog(
                        informationPopup,
                        onFirstClick = {
                            onDismiss()
                            dismiss()
                        },
                        onSecondClick = {
                            onClickShowInformation()
                            onDismiss()
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(
            informationPopup: InformationPopup,
            onClickShowInformation: () -> Unit,
            onDismiss: () -> Unit,
        ) : InformationDialogFragment {
            return InformationDialogFragment(informationPopup, onClickShowInformation, onDismiss)
        }
    }
}
