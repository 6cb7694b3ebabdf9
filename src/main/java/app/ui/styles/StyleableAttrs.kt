/*
 * Holds attribute-ID arrays used to read styled attributes for layout, text-field, app-bar,
 * button, headline, list, indicator, progress, shimmer, state, sticker and card widgets, plus
 * unrelated helpers. The companion searches a type's supertypes through a borrowed
 * TypeCheckerState, which is initialized before the walk and cleared before each normal return. It
 * also appends steps to a pipeline builder and offers a suspend call that never resumes. The
 * instance trims repeated runs of stack frames, keeps a card background drawable's radius, flags
 * and padding in step with its card view, and acts as a sample stream that yields only end of
 * stream. updateRadius always finishes by calling updatePadding, so the padding is worked out from
 * the values it has just stored.
 */
package app.ui.styles

import androidx.cardview.widget.CardView
import cardview.CardBackgroundDrawable
import cardview.CardViewDelegate
import cardview.ShadowMetrics
import checker.TypeCheckerState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.tapjoy.sdk.R
import functions.Handler
import java.util.HashMap
import kotlinx.coroutines.suspendCancellableCoroutine
import media.FormatHolder
import pipeline.Pipeline
import pipeline.Step
import source.SampleStream
import trace.StackTraceTrimmer
import types.SimpleTypeMarker

/**
 * Declares no instance fields, so each instance method works only on its arguments and on the
 * objects they reach.
 */
class StyleableAttrs : StackTraceTrimmer, SampleStream {
    companion object {
        /**
         * A value's position in an array is the index used to read it back from the resulting
         * TypedArray, so here index 0 is keylines and index 1 is statusBarBackground.
         * Theme.obtainStyledAttributes expects IDs in ascending order. Framework IDs
         * (android.R.attr) sort below app IDs, which is why they lead any array that has them.
         */
        @JvmField
        val coordinatorLayoutAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)
        /**
         * Index 0 is the framework layout_gravity, and the six anchor, behavior, inset and keyline
         * attributes follow at indices 1 to 6.
         */
        @JvmField
        val coordinatorLayoutParamsAttrs = intArrayOf(android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline)
        /**
         * The framework textSize, maxLines and inputType sit at indices 0 to 2, before the error,
         * hint, label, length and text attributes.
         */
        @JvmField
        val textFieldAttrs = intArrayOf(android.R.attr.textSize, android.R.attr.maxLines, android.R.attr.inputType,
            ru.evtatia.sdk.auth.R.attr.error, ru.evtatia.sdk.auth.R.attr.hint, ru.evtatia.sdk.auth.R.attr.hintEnabled,
            ru.evtatia.sdk.auth.R.attr.label, ru.evtatia.sdk.auth.R.attr.maxLength, ru.evtatia.sdk.auth.R.attr.text)
        //Custom Widget
        @JvmField
        val appBarAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_AppBarInverse_Style, ru.evtatia.sdk.auth.R.attr.ym_AppBar_Style, ru.evtatia.sdk.auth.R.attr.ym_CollapsingToolbarLayout_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ToolbarControlsColor, ru.evtatia.sdk.auth.R.attr.ym_background, ru.evtatia.sdk.auth.R.attr.ym_collapsed_title_font,
            ru.evtatia.sdk.auth.R.attr.ym_expanded_title_font, ru.evtatia.sdk.auth.R.attr.ym_stateListAnimator, ru.evtatia.sdk.auth.R.attr.ym_state_elevated)
        /**
         * background is index 0 and drawablePadding index 1. Style references and button
         * properties follow, so inserting an entry shifts every later index a reader uses.
         */
        @JvmField
        val buttonAttrs = intArrayOf(android.R.attr.background, android.R.attr.drawablePadding, ru.evtatia.sdk.auth.R.attr.ym_ButtonTextAppearance,
            ru.evtatia.sdk.auth.R.attr.ym_FadeTagButton_Style, ru.evtatia.sdk.auth.R.attr.ym_FlatAlertButton_Style, ru.evtatia.sdk.auth.R.attr.ym_FlatButtonDisable_Style,
            com.companyname.TrenchAssault.R.attr.ym_FlatButton_Style, ru.evtatia.sdk.auth.R.attr.ym_FlatIconButton_Style, ru.evtatia.sdk.auth.R.attr.ym_FlatInverseButton_Style,
            ru.evtatia.sdk.auth.R.attr.ym_IconButton_Style, ru.evtatia.sdk.auth.R.attr.ym_IconPlusButton_Style, ru.evtatia.sdk.auth.R.attr.ym_InverseTagButton_Style,
            ru.evtatia.sdk.auth.R.attr.ym_OutlineButton_Style, ru.evtatia.sdk.auth.R.attr.ym_PrimaryButton_Style, ru.evtatia.sdk.auth.R.attr.ym_PrimaryIconColoredButton_Style,
            ru.evtatia.sdk.auth.R.attr.ym_PrimaryInverseButton_Style, ru.evtatia.sdk.auth.R.attr.ym_SecondaryButton_Style, ru.evtatia.sdk.auth.R.attr.ym_StrokeTagButton_Style,
            ru.evtatia.sdk.auth.R.attr.ym_TagButtonLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_TagButton_Style, ru.evtatia.sdk.auth.R.attr.ym_VerticalButtonLarge_Style,
            ru.evtatia.sdk.auth.R.attr.ym_VerticalButton_Style, ru.evtatia.sdk.auth.R.attr.ym_button_horizontal_padding, ru.evtatia.sdk.auth.R.attr.ym_button_vertical_padding,
            ru.evtatia.sdk.auth.R.attr.ym_enabled, ru.evtatia.sdk.auth.R.attr.ym_icon, ru.evtatia.sdk.auth.R.attr.ym_icon_color, ru.evtatia.sdk.auth.R.attr.ym_progress_color,
            ru.evtatia.sdk.auth.R.attr.ym_progress_size, ru.evtatia.sdk.auth.R.attr.ym_text, ru.evtatia.sdk.auth.R.attr.ym_text_color)
        /**
         * Holds headline style references and the properties read with them, such as height, icon
         * tint, title line limit, action and icon.
         */
        @JvmField
        val headlineAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_ActionAppearance, ru.evtatia.sdk.auth.R.attr.ym_HeadlineAppearance, ru.evtatia.sdk.auth.R.attr.ym_HeadlineHeight,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlineIconTint, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryActionInverseLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryActionInverse_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryActionLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryActionSmall_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryAction_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryIconLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryIconSmall_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryIcon_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryLinkLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryLinkTagLarge_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryLinkTag_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimaryLink_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimarySmall_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlinePrimary_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryActionInverseLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryActionInverse_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryActionLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryAction_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryIconLarge_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryIcon_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondaryLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_HeadlineSecondary_Style,
            ru.evtatia.sdk.auth.R.attr.ym_HeadlineTitleMaxLines, ru.evtatia.sdk.auth.R.attr.ym_action, ru.evtatia.sdk.auth.R.attr.ym_headline, ru.evtatia.sdk.auth.R.attr.ym_headline_icon)
        /**
         * Holds list image style references followed by image, background, badge, shape, size and
         * tint properties.
         */
        @JvmField
        val listIconAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_ListIconImageView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListImageRoundView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListImageView_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListVectorAlertFadeView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorFadeInverseView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorFadeLargeView_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListVectorFadeSmallView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorFadeView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorPrimaryInverseLargeView_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListVectorPrimaryInverseView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorPrimaryLargeView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorPrimarySmallView_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListVectorPrimaryView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorSmallView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListVectorView_Style, ru.evtatia.sdk.auth.R.attr.ym_image,
            ru.evtatia.sdk.auth.R.attr.ym_imageBackground, ru.evtatia.sdk.auth.R.attr.ym_imageBackgroundColor, ru.evtatia.sdk.auth.R.attr.ym_imageBadge, ru.evtatia.sdk.auth.R.attr.ym_imageBadgeSize,
            ru.evtatia.sdk.auth.R.attr.ym_imageNotifyBadge, ru.evtatia.sdk.auth.R.attr.ym_imageShape, ru.evtatia.sdk.auth.R.attr.ym_imageShapeWith_BR_Badge,
            ru.evtatia.sdk.auth.R.attr.ym_imageShapeWith_TR_BR_Badge, ru.evtatia.sdk.auth.R.attr.ym_imageShapeWith_TR_Badge, ru.evtatia.sdk.auth.R.attr.ym_imageSize,
            ru.evtatia.sdk.auth.R.attr.ym_imageTintColor, ru.evtatia.sdk.auth.R.attr.ym_image_enabled, ru.evtatia.sdk.auth.R.attr.ym_image_value)
        /**
         * The largest group: list item style references, text appearances, then badge, icon,
         * title, subtitle and value properties.
         */
        @JvmField
        val listItemAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_ItemImageL_Style, ru.evtatia.sdk.auth.R.attr.ym_ItemImageValueLView_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemActionCheck_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemActionPrimary_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemAction_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemCopy_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemDataLink_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemDataValue_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemData_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemDefault_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemHorizontalM_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemIconLarge_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemIcon_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemLargeDefault_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemLarge_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectIconBonus_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectIconValue_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectIcon_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImageAction_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImageBonus_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImageLink_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImageRound_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImageValue_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemObjectImage_Style,
            com.companyname.TrenchAssault.R.attr.ym_ListItemSecondarySwitch_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemSwitch_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItemText_Style,
            ru.evtatia.sdk.auth.R.attr.ym_ListItemVerticalData_Style, ru.evtatia.sdk.auth.R.attr.ym_ListItem_Style, ru.evtatia.sdk.auth.R.attr.ym_SubtitleTextAppearance,
            ru.evtatia.sdk.auth.R.attr.ym_SubvalueTextAppearance, ru.evtatia.sdk.auth.R.attr.ym_TitleSecondaryTextAppearance, ru.evtatia.sdk.auth.R.attr.ym_TitleTextAppearance,
            ru.evtatia.sdk.auth.R.attr.ym_ValueTextAppearance, ru.evtatia.sdk.auth.R.attr.ym_badge, ru.evtatia.sdk.auth.R.attr.ym_badgeIndent, ru.evtatia.sdk.auth.R.attr.ym_badgeSize,
            ru.evtatia.sdk.auth.R.attr.ym_buttonText, ru.evtatia.sdk.auth.R.attr.ym_iconShape, ru.evtatia.sdk.auth.R.attr.ym_iconShapeWithBadge, ru.evtatia.sdk.auth.R.attr.ym_iconSize,
            ru.evtatia.sdk.auth.R.attr.ym_isTitleSingleLine, ru.evtatia.sdk.auth.R.attr.ym_item_enabled, ru.evtatia.sdk.auth.R.attr.ym_leftIcon, ru.evtatia.sdk.auth.R.attr.ym_leftIconBackground,
            ru.evtatia.sdk.auth.R.attr.ym_leftIconBackgroundColor, ru.evtatia.sdk.auth.R.attr.ym_leftIconTintColor, ru.evtatia.sdk.auth.R.attr.ym_leftValue, ru.evtatia.sdk.auth.R.attr.ym_notifyBadge,
            ru.evtatia.sdk.auth.R.attr.ym_notifyRightBadge, ru.evtatia.sdk.auth.R.attr.ym_rightIcon, ru.evtatia.sdk.auth.R.attr.ym_rightIconSize, ru.evtatia.sdk.auth.R.attr.ym_rightIconTintColor,
            ru.evtatia.sdk.auth.R.attr.ym_right_badge, ru.evtatia.sdk.auth.R.attr.ym_subtitle, ru.evtatia.sdk.auth.R.attr.ym_subtitle_maxLines, ru.evtatia.sdk.auth.R.attr.ym_subvalue,
            ru.evtatia.sdk.auth.R.attr.ym_textIndent, ru.evtatia.sdk.auth.R.attr.ym_title, ru.evtatia.sdk.auth.R.attr.ym_titleTopPadding, ru.evtatia.sdk.auth.R.attr.ym_title_maxLines,
            ru.evtatia.sdk.auth.R.attr.ym_topIcon, ru.evtatia.sdk.auth.R.attr.ym_value)
        /**
         * background is again the framework entry at index 0, ahead of the two indicator styles
         * and the fill, gap, radius and snap values.
         */
        @JvmField
        val pageIndicatorAttrs = intArrayOf(android.R.attr.background, ru.evtatia.sdk.auth.R.attr.ym_PageIndicatorDark_Style, ru.evtatia.sdk.auth.R.attr.ym_PageIndicatorLight_Style,
            ru.evtatia.sdk.auth.R.attr.ym_centered, ru.evtatia.sdk.auth.R.attr.ym_fill_color, ru.evtatia.sdk.auth.R.attr.ym_gap,
            ru.evtatia.sdk.auth.R.attr.ym_page_color, ru.evtatia.sdk.auth.R.attr.ym_radius, ru.evtatia.sdk.auth.R.attr.ym_snap)
        /**
         * A two-entry array: the bar style at index 0 and the progress tint at index 1.
         */
        @JvmField
        val horizontalProgressAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_HorizontalProgressBar_Style, ru.evtatia.sdk.auth.R.attr.ym_progressTint)
        /**
         * Holds the dialog style, then the background and icon tints, at indices 0 to 2.
         */
        @JvmField
        val progressDialogAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_ProgressDialog_Style, ru.evtatia.sdk.auth.R.attr.ym_background_tint, ru.evtatia.sdk.auth.R.attr.ym_icon_tint)
        /**
         * Holds the shimmer angle, duration, auto start, tints, widths and reverse flag, in that
         * order.
         */
        @JvmField
        val shimmerAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_shimmer_angle, ru.evtatia.sdk.auth.R.attr.ym_shimmer_animation_duration, ru.evtatia.sdk.auth.R.attr.ym_shimmer_auto_start,
            ru.evtatia.sdk.auth.R.attr.ym_shimmer_background_tint, ru.evtatia.sdk.auth.R.attr.ym_shimmer_color, ru.evtatia.sdk.auth.R.attr.ym_shimmer_gradient_center_color_width,
            ru.evtatia.sdk.auth.R.attr.ym_shimmer_mask_width, ru.evtatia.sdk.auth.R.attr.ym_shimmer_reverse_animation)
        /**
         * Holds the empty-state styles and appearances, then the action, icon, subtitle and title
         * content.
         */
        @JvmField
        val stateAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_StateEmptyLarge_Style, ru.evtatia.sdk.auth.R.attr.ym_StateEmptySmall_Style, ru.evtatia.sdk.auth.R.attr.ym_StateEmpty_Style,
            ru.evtatia.sdk.auth.R.attr.ym_StateSubtitleAppearance, ru.evtatia.sdk.auth.R.attr.ym_StateTitleAppearance, ru.evtatia.sdk.auth.R.attr.ym_state_action,
            ru.evtatia.sdk.auth.R.attr.ym_state_icon, ru.evtatia.sdk.auth.R.attr.ym_state_subtitle, ru.evtatia.sdk.auth.R.attr.ym_state_title)
        /**
         * A single-entry array, so the sticker type is read at index 0.
         */
        @JvmField
        val stickerAttrs = intArrayOf(ru.evtatia.sdk.auth.R.attr.ym_sticker_type)
        //CardView
        @JvmField
        val cardViewAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, ru.evtatia.sdk.auth.R.attr.cardBackgroundColor, ru.evtatia.sdk.auth.R.attr.cardCornerRadius,
            ru.evtatia.sdk.auth.R.attr.cardElevation, ru.evtatia.sdk.auth.R.attr.cardMaxElevation, ru.evtatia.sdk.auth.R.attr.cardPreventCornerOverlap,
            ru.evtatia.sdk.auth.R.attr.cardUseCompatPadding, ru.evtatia.sdk.auth.R.attr.contentPadding, ru.evtatia.sdk.auth.R.attr.contentPaddingBottom,
            ru.evtatia.sdk.auth.R.attr.contentPaddingLeft, ru.evtatia.sdk.auth.R.attr.contentPaddingRight, ru.evtatia.sdk.auth.R.attr.contentPaddingTop)

        // Returns true if the type or one of its supertypes is a non-nullable class type or a definitely-not-null type
        @JvmStatic
        fun hasNotNullSupertype(
            state: TypeCheckerState,
            type: SimpleTypeMarker,
            supertypesPolicy: TypeCheckerState.SupertypesPolicy
        ): Boolean {
            // Every type question below goes through this context, not through the marker itself.
            val context = state.typeSystemContext
            // This fast path runs before the state is touched, so an immediate true needs no
            // initialize and clear pair.
            if ((context.isClassType(type) && !(context.isMarkedNullable(type))) || (context.isDefinitelyNotNullType(type))) return true

            // Prepares the shared deque and set. The non-null assertions just below depend on this
            // call.
            state.initialize()

            val stack = state.supertypesDeque!!
            val visitedSupertypes = state.supertypesSet!!
            // The worklist starts with the type itself. It has already failed the test, so only
            // its supertypes can still match.
            stack.push(type)
            while (!stack.isEmpty()) {
                // More than 1000 distinct visited types aborts the search with an exception that
                // lists them all.
                if (visitedSupertypes.size > 1000) {
                    throw IllegalStateException("Too many supertypes for type: $type. Supertypes = ${visitedSupertypes.joinToString()}")
                }

                val current = stack.pop()
                // add returns false for a type already seen, so a type reached by several paths,
                // or through a cycle, is expanded once.
                if (visitedSupertypes.add(current)) {
                    // The supertypes of a nullable type are never followed, whatever policy the
                    // caller passed.
                    val policy = if (context.isMarkedNullable(current)) {
                        TypeCheckerState.SupertypesPolicy.None.INSTANCE
                    } else {
                        supertypesPolicy
                    }

                    // Skips expansion for nullable types and also when the caller itself passes
                    // the None policy.
                    if (policy == TypeCheckerState.SupertypesPolicy.None.INSTANCE) continue

                    for (it in context.supertypes(context.typeConstructor(current))) {
                        // The policy may rewrite each raw supertype before it is tested and
                        // queued.
                        val superType = policy.transformType(state, it)

                        // Each supertype is tested as soon as it is produced, so the search stops
                        // at the first match without draining the worklist.
                        if ((context.isClassType(superType) && !(context.isMarkedNullable(superType))) || (context.isDefinitelyNotNullType(
                                superType
                            ))
                        ) {
                            // The state is cleared before returning so it can be borrowed again.
                            state.clear()
                            return true
                        }

                        // A supertype that does not match is queued so its own supertypes are
                        // examined later.
                        stack.add(superType)
                    }
                }
            }
            // The worklist is empty with no match, so the state is released and the result is
            // false.
            state.clear()
            return false
        }

        @JvmStatic
        fun Pipeline.Builder.addFunction(func: Handler) {
            // Appends a function step after any steps already in the builder, keeping the order of
            // the calls.
            this.steps.add(Step.Invoke.FunctionStep(func))
        }

        @JvmStatic
        fun Pipeline.Builder.addAction(action: Handler) {
            // Same as addFunction, but wraps the handler in an action step.
            this.steps.add(Step.ActionStep(action))
        }

        // Suspends until the coroutine is cancelled
        @JvmStatic
        suspend fun await(): Nothing = suspendCancellableCoroutine<Nothing> { }
    }

    // Collapses repeated runs of frames so that each run appears at most 10 times
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps a frame to the last index where it began an iteration. Frames skipped inside a
        // copied or dropped run are not recorded.
        val lastIndices = HashMap<StackTraceElement, Int>()
        // At worst nothing is dropped, so the scratch buffer matches the input size.
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var trimmedSize = 0
        // Counts copies of the current run, the first included. It resets only when a single frame
        // is copied, so back-to-back repeating runs share it.
        var repeatCount = 1
        var index = 0
        // For [A,B,A,B,A,B,C]: A and B are copied singly. At index 2, A was last seen at 0, so the
        // 2-frame run matches and is copied, and the walk jumps to index 4. The same happens
        // again, ending at index 6. C is copied, all 7 frames remain, and the input array is
        // returned.
        while (index < elements.size) {
            val element = elements[index]
            // A frame seen before marks a possible cycle whose length is the distance back to that
            // sighting, always at least 1.
            val previousIndex = lastIndices[element]
            var lastIndex = index
            var repeated = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // A run that would pass the end of the array is treated as no repeat.
                if (index + length <= elements.size) {
                    repeated = true
                    // The earlier run and the run starting here must match frame for frame.
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                }
                if (repeated) {
                    // After the first run, up to 9 repeats are copied, and later ones are skipped
                    // without being copied. A frame X repeated 12 times gives 10 X frames in the
                    // result.
                    if (repeatCount < 10) {
                        System.arraycopy(elements, index, trimmed, trimmedSize, length)
                        trimmedSize += length
                        repeatCount++
                    }
                    // The walk jumps past the whole matched run, whether it was copied or dropped.
                    lastIndex = length - 1 + index
                }
            }
            // A fresh frame is copied on its own and starts a new count.
            if (!repeated) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
            }
            // Recorded only for the frame that begins this step, after the check, so a frame is
            // compared with its previous sighting and not with itself.
            lastIndices[element] = index
            index = lastIndex + 1
        }
        // Only slots below trimmedSize were written, so the exact-size copy holds no nulls and the
        // unchecked cast below is sound.
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // When nothing was dropped, the caller gets the very same array, not a copy.
        return if (trimmedSize < elements.size) result as Array<StackTraceElement> else elements
    }

    //CardView
    fun updateRadius(delegate: CardViewDelegate, radius: Float) {
        // Any other CardViewDelegate implementation fails here with ClassCastException.
        val cardDelegate = delegate as CardView.a
        // The delegate's a must hold a CardBackgroundDrawable, or this cast fails too.
        val background = cardDelegate.a as CardBackgroundDrawable
        // Both flags are read from the owning view on each call, so the drawable follows the
        // view's current settings.
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
        // The drawable is updated only when the radius or a flag differs. Repeated calls with
        // equal values skip the bounds update and the redraw.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.radius = radius
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            // updateBounds runs after all three fields are set, so it sees the new values.
            // invalidateSelf then asks for a redraw.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Padding is recomputed even when nothing changed. It reads the radius and shadow size
        // just stored in the drawable.
        updatePadding(cardDelegate)
    }

    /**
     * Requires the same delegate and drawable types as updateRadius. Without compat padding, all
     * four values become 0 and the drawable is never read.
     */
    fun updatePadding(delegate: CardViewDelegate) {
        val cardDelegate = delegate as CardView.a
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.a(0, 0, 0, 0)
            return
        }
        // The radius and shadow size come from the drawable, so a caller changing the radius must
        // store it there first, as updateRadius does.
        val background = cardDelegate.a as CardBackgroundDrawable
        val radius = background.radius
        val maxShadowSize = background.maxShadowSize
        // Preventing corner overlap adds (1 - COS_45) times the radius to maxShadowSize. The sum
        // is narrowed to Float before ceil, so rounding up applies to the float value.
        val hPadding = Math.ceil(
            if (cardDelegate.`this$0`.preventCornerOverlap) {
                (maxShadowSize + (1 - ShadowMetrics.COS_45) * radius).toFloat().toDouble()
            } else {
                // Otherwise the shadow size alone is rounded up. A size of 7.2 gives a padding of 8.
                maxShadowSize.toDouble()
            }
        )
            .toInt()
        // The vertical value comes from ShadowMetrics with the same shadow size, radius and
        // overlap flag, and is rounded up like the horizontal one.
        val vPadding = Math.ceil(
            ShadowMetrics.calculateVerticalPadding(
                maxShadowSize,
                radius,
                cardDelegate.`this$0`.preventCornerOverlap
            ).toDouble()
        )
            .toInt()
        // The horizontal value goes in the first and third arguments and the vertical value in the
        // second and fourth, so opposite sides always match.
        cardDelegate.a(hPadding, vPadding, hPadding, vPadding)
    }

    // Sample stream that is always ready and only delivers an end-of-stream buffer
    override fun maybeThrowError() {
        // Do nothing.
    }

    /**
     * Ignores formatHolder, formatRequired and the buffer's data, and never supplies a format or
     * sample bytes.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, formatRequired: Int): Int {
        // Assignment, not a bitwise OR, so any flags already held in c are replaced by end of
        // stream alone.
        buffer.c = C.BUFFER_FLAG_END_OF_STREAM
        // Every call reports a buffer read, so the caller inspects the flag and sees end of stream
        // each time.
        return C.RESULT_BUFFER_READ
    }

    override fun skipData(positionUs: Long): Int {
        // Reports zero samples skipped for any position, since there are none.
        return 0
    }

    override fun isReady(): Boolean {
        // Always ready, so callers read at once, and readData never has to wait.
        return true
    }
}
