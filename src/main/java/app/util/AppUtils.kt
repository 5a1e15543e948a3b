/*
 * Collects static helpers and the object behind several interfaces. The companion starts and
 * resumes coroutines, adding the defaultDispatcher when the built context is neither that object
 * nor holds an element under the cc.e_2.a.v key. It also builds US-locale date formats, appends
 * and case-folds ASCII text, wraps values by serializability, and runs filter and reduce over
 * a8.e_2 arrays through an interpreter-invoked callback. It holds attribute id arrays whose order
 * fixes the index of each value read through them, plus several AppUtils objects and handlers
 * built once at class load. The instance overrides parse a Tink AesGcmKey serialization into a
 * key, look up a FLAC extractor constructor by reflection, and forward a value to wg0.c(); apart
 * from the settable sharedHolder, every companion field is assigned once at class load.
 */
package app.util

import a8.j9_2
import a8.k9_2
import a8.pa_2
import a8.q4_2
import a8.t5_2
import a8.u5_2
import a8.w5_2


import com.lanrimex.video.gif.twitter.save.twittermonkey.R

import e8.s2_2
import e8.u2_2

import ic.l_2
import ic.p

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Locale

import app.coroutines.cancel.c1
import app.coroutines.cancel.d0
import app.coroutines.cancel.g0_2
import app.coroutines.cancel.i0_2
import app.coroutines.cancel.i1_2
import app.coroutines.cancel.n1_2
import app.coroutines.cancel.r
import app.coroutines.cancel.t_2
import app.coroutines.cancel.w_2

import tc.u_2

import u7.aa0
import u7.b42
import u7.ba0
import u7.c32
import u7.ca0
import u7.dw1
import u7.gb1
import u7.gx1
import u7.hb_2
import u7.hg2
import u7.hm0
import u7.hu1
import u7.lx1
import u7.mu1
import u7.ou1
import u7.qu1
import u7.vw1
import u7.wg0
import u7.wz1
import u7.zi0

/**
 * Has no fields of its own, so the five AppUtils objects in the companion behave the same for
 * every override; one object can stand in for several interfaces at once.
 */
open class AppUtils : s2_2, u7.m_2, zi0, dw1, hg2 {


    companion object {

        /**
         * Settable from anywhere and starts as null; nothing in this class assigns or reads it, so
         * users must check for null.
         */
        @JvmField
        var sharedHolder: hm0? = null


        /**
         * Order is index: a TypedArray obtained with this array holds android:name at 0,
         * android:id at 1 and android:tag at 2, so reordering or inserting shifts every later
         * index.
         */
        @JvmField
        val viewNameIdTagAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
        )
        /**
         * Same as viewNameIdTagAttrs without id, so tag sits at index 1 here rather than 2.
         */
        @JvmField
        val viewNameTagAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.tag
        )

        // Bit 1 of the mask swaps the given context for the empty one, bit 2 selects start mode 1.
        @JvmStatic
        fun startCoroutine(
            receiver: w_2,
            context: t_2?,
            block: p,
            mask: Int
        ) {
            // The context may be null; only the mask bit below replaces it.
            var coroutineContext: cc.f_2? = context
            // Mask 1 or 3 ignores the context argument entirely, so whatever was passed in has no
            // effect in that case.
            if ((mask and 1) != 0) {
                coroutineContext = cc.g_2.v
            }
            // Example: mask 2 or 3 gives start 1, mask 0 or 1 gives start 0; higher bits are
            // ignored.
            val start = if ((mask and 2) != 0) 1 else 0
            // r.a receives the receiver's f(), the chosen context and true; its result is the base
            // context for the coroutine.
            var newContext = r.a(receiver.f(), coroutineContext, true)
            val defaultDispatcher: vc.c_2 = i0_2.a
            // The dispatcher is added only when the context is not that same object (identity
            // check) and has nothing under the cc.e_2.a.v key, so a context already carrying an
            // element of that key keeps its own.
            if (newContext !== defaultDispatcher && newContext.a(cc.e_2.a.v) == null) {
                newContext = newContext.a0(defaultDispatcher)
            }
            val coroutine: qc.a<Unit> =
                if (start == 2) c1(newContext, block) else i1_2(newContext, true)
            // Q receives the start value, the coroutine itself and the block; the method returns
            // right after, so the caller gets no reference to the coroutine.
            coroutine.Q(start, coroutine, block)
        }

        @JvmStatic
        fun createCoroutine(
            completion: tc.d_2,
            block: p
        ): d0<*> {
            // Unlike startCoroutine, always uses cc.g_2.v as the added context and takes no mask,
            // so the completion's f() is the only caller-supplied context input.
            val newContext = r.a(completion.f(), cc.g_2.v, true)
            val defaultDispatcher: vc.c_2 = i0_2.a
            // Same dispatcher rule as startCoroutine: added only when missing both by identity and
            // under the cc.e_2.a.v key.
            val context =
                if (newContext !== defaultDispatcher && newContext.a(cc.e_2.a.v) == null) newContext.a0(
                    defaultDispatcher
                ) else newContext
            val coroutine = d0<Any?>(context, true)
            // Always passes start 1, the value startCoroutine uses when mask bit 2 is set.
            coroutine.Q(1, coroutine, block)

            // The d0 is handed back to the caller, whereas startCoroutine returns nothing.
            return coroutine
        }

        // Styles 0..3 run from the longest to the shortest pattern.
        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Worked example: dateStyle 1 with timeStyle 3 yields the pattern "MMMM d, yyyy h:mm
            // a".
            val datePattern: String = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            // A single space always separates the date and time parts.
            builder.append(datePattern).append(" ")
            // Styles 0 and 1 give the same pattern, the only one with the zone letter z; 2 and 3
            // drop it.
            val timePattern: String = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = builder.append(timePattern).toString()
            // Locale.US keeps month names, day names and the AM/PM marker in English on any
            // device; a new SimpleDateFormat is made per call, and since that class is not
            // thread-safe a shared result needs its own guarding.
            return SimpleDateFormat(pattern, Locale.US)
        }

        // Separate shared instances of this class.
        @JvmField
        val instance = AppUtils()

        /**
         * Built once when the companion initializes and shared by every caller; j9_2 and k9_2 are
         * each made with no arguments.
         */
        @JvmField
        val defaultRegistry = j9_2()
        @JvmField
        val defaultFactory = k9_2()

        @JvmField
        val scrollingBehaviorAttrs =
            intArrayOf(
                R.attr.layout_scrollEffect,
                R.attr.layout_scrollFlags,
                R.attr.layout_scrollInterpolator
            )

        /**
         * All 22 entries are app attributes, so backgroundColor is index 0 and
         * verticalOffsetWithText index 21.
         */
        @JvmField
        val badgeAttrs =
            intArrayOf(
                R.attr.backgroundColor,
                R.attr.badgeGravity,
                R.attr.badgeHeight,
                R.attr.badgeRadius,
                R.attr.badgeShapeAppearance,
                R.attr.badgeShapeAppearanceOverlay,
                R.attr.badgeTextAppearance,
                R.attr.badgeTextColor,
                R.attr.badgeWidePadding,
                R.attr.badgeWidth,
                R.attr.badgeWithTextHeight,
                R.attr.badgeWithTextRadius,
                R.attr.badgeWithTextShapeAppearance,
                R.attr.badgeWithTextShapeAppearanceOverlay,
                R.attr.badgeWithTextWidth,
                R.attr.horizontalOffset,
                R.attr.horizontalOffsetWithText,
                R.attr.maxCharacterCount,
                R.attr.number,
                R.attr.offsetAlignmentMode,
                R.attr.verticalOffset,
                R.attr.verticalOffsetWithText
            )

        /**
         * The platform minHeight comes first at index 0, ahead of the two app attributes.
         */
        @JvmField
        val navigationRailAttrs =
            intArrayOf(
                android.R.attr.minHeight,
                R.attr.compatShadowEnabled,
                R.attr.itemHorizontalTranslationEnabled
            )

        /**
         * Platform maxWidth, maxHeight and elevation take indices 0 to 2; the 21 app attributes
         * follow from index 3.
         */
        @JvmField
        val bottomSheetBehaviorAttrs =
            intArrayOf(
                android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                android.R.attr.elevation,
                R.attr.backgroundTint,
                R.attr.behavior_draggable,
                R.attr.behavior_expandedOffset,
                R.attr.behavior_fitToContents,
                R.attr.behavior_halfExpandedRatio,
                R.attr.behavior_hideable,
                R.attr.behavior_peekHeight,
                R.attr.behavior_saveFlags,
                R.attr.behavior_significantVelocityThreshold,
                R.attr.behavior_skipCollapsed,
                R.attr.gestureInsetBottomIgnored,
                R.attr.marginLeftSystemWindowInsets,
                R.attr.marginRightSystemWindowInsets,
                R.attr.marginTopSystemWindowInsets,
                R.attr.paddingBottomSystemWindowInsets,
                R.attr.paddingLeftSystemWindowInsets,
                R.attr.paddingRightSystemWindowInsets,
                R.attr.paddingTopSystemWindowInsets,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.shouldRemoveExpandedCorners
            )

        /**
         * minWidth and minHeight take indices 0 and 1, so cardBackgroundColor is read at index 2.
         */
        @JvmField
        val cardViewAttrs =
            intArrayOf(
                android.R.attr.minWidth,
                android.R.attr.minHeight,
                R.attr.cardBackgroundColor,
                R.attr.cardCornerRadius,
                R.attr.cardElevation,
                R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap,
                R.attr.cardUseCompatPadding,
                R.attr.contentPadding,
                R.attr.contentPaddingBottom,
                R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight,
                R.attr.contentPaddingTop
            )

        /**
         * The seven platform attributes fill indices 0 to 6, with checkable at 6 and checkedIcon
         * at 7.
         */
        @JvmField
        val chipAttrs =
            intArrayOf(
                android.R.attr.textAppearance,
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.ellipsize,
                android.R.attr.maxWidth,
                android.R.attr.text,
                android.R.attr.checkable,
                R.attr.checkedIcon,
                R.attr.checkedIconEnabled,
                R.attr.checkedIconTint,
                R.attr.checkedIconVisible,
                R.attr.chipBackgroundColor,
                R.attr.chipCornerRadius,
                R.attr.chipEndPadding,
                R.attr.chipIcon,
                R.attr.chipIconEnabled,
                R.attr.chipIconSize,
                R.attr.chipIconTint,
                R.attr.chipIconVisible,
                R.attr.chipMinHeight,
                R.attr.chipMinTouchTargetSize,
                R.attr.chipStartPadding,
                R.attr.chipStrokeColor,
                R.attr.chipStrokeWidth,
                R.attr.chipSurfaceColor,
                R.attr.closeIcon,
                R.attr.closeIconEnabled,
                R.attr.closeIconEndPadding,
                R.attr.closeIconSize,
                R.attr.closeIconStartPadding,
                R.attr.closeIconTint,
                R.attr.closeIconVisible,
                R.attr.ensureMinTouchTargetSize,
                R.attr.hideMotionSpec,
                R.attr.iconEndPadding,
                R.attr.iconStartPadding,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.showMotionSpec,
                R.attr.textEndPadding,
                R.attr.textStartPadding
            )

        @JvmField
        val clockFaceAttrs =
            intArrayOf(R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor)

        @JvmField
        val clockHandAttrs =
            intArrayOf(R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize)

        @JvmField
        val extendedFabAttrs =
            intArrayOf(R.attr.behavior_autoHide, R.attr.behavior_autoShrink)

        /**
         * Holds only the first entry of extendedFabAttrs, so behavior_autoHide is index 0 in both
         * arrays.
         */
        @JvmField
        val fabBehaviorAttrs = intArrayOf(R.attr.behavior_autoHide)

        @JvmField
        val foregroundAttrs =
            intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding)

        @JvmField
        val autoCompleteTextViewAttrs =
            intArrayOf(
                android.R.attr.inputType,
                android.R.attr.popupElevation,
                R.attr.simpleItemLayout,
                R.attr.simpleItemSelectedColor,
                R.attr.simpleItemSelectedRippleColor,
                R.attr.simpleItems
            )

        /**
         * Platform background and the four insets plus checkable fill indices 0 to 5; the
         * elevation here is the app attribute, not the platform one.
         */
        @JvmField
        val materialButtonAttrs =
            intArrayOf(
                android.R.attr.background,
                android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                android.R.attr.checkable,
                R.attr.backgroundTint,
                R.attr.backgroundTintMode,
                R.attr.cornerRadius,
                R.attr.elevation,
                R.attr.icon,
                R.attr.iconGravity,
                R.attr.iconPadding,
                R.attr.iconSize,
                R.attr.iconTint,
                R.attr.iconTintMode,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.strokeColor,
                R.attr.strokeWidth,
                R.attr.toggleCheckedStateOnClick
            )

        @JvmField
        val materialButtonToggleGroupAttrs =
            intArrayOf(
                android.R.attr.enabled,
                R.attr.checkedButton,
                R.attr.selectionRequired,
                R.attr.singleSelection
            )

        @JvmField
        val materialCalendarAttrs =
            intArrayOf(
                android.R.attr.windowFullscreen,
                R.attr.dayInvalidStyle,
                R.attr.daySelectedStyle,
                R.attr.dayStyle,
                R.attr.dayTodayStyle,
                R.attr.nestedScrollable,
                R.attr.rangeFillColor,
                R.attr.yearSelectedStyle,
                R.attr.yearStyle,
                R.attr.yearTodayStyle
            )

        @JvmField
        val navigationViewItemAttrs =
            intArrayOf(
                android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                R.attr.itemFillColor,
                R.attr.itemShapeAppearance,
                R.attr.itemShapeAppearanceOverlay,
                R.attr.itemStrokeColor,
                R.attr.itemStrokeWidth,
                R.attr.itemTextColor
            )
        @JvmField
        val materialCardViewCheckableAttrs =
            intArrayOf(
                android.R.attr.checkable,
                R.attr.cardForegroundColor,
                R.attr.checkedIcon,
                R.attr.checkedIconGravity,
                R.attr.checkedIconMargin,
                R.attr.checkedIconSize,
                R.attr.checkedIconTint,
                R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.state_dragged,
                R.attr.strokeColor,
                R.attr.strokeWidth
            )

        @JvmField
        val materialCheckBoxAttrs =
            intArrayOf(
                android.R.attr.button,
                R.attr.buttonCompat,
                R.attr.buttonIcon,
                R.attr.buttonIconTint,
                R.attr.buttonIconTintMode,
                R.attr.buttonTint,
                R.attr.centerIfNoTextEnabled,
                R.attr.checkedState,
                R.attr.errorAccessibilityLabel,
                R.attr.errorShown,
                R.attr.useMaterialThemeColors
            )

        /**
         * A two-entry subset of materialCheckBoxAttrs: buttonTint is index 0 here but index 5 in
         * the full array.
         */
        @JvmField
        val materialCheckBoxTintAttrs =
            intArrayOf(R.attr.buttonTint, R.attr.useMaterialThemeColors)

        /**
         * shapeAppearance at 0 and its overlay at 1; the same pair sits at other positions inside
         * several larger arrays.
         */
        @JvmField
        val shapeableAttrs = intArrayOf(R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay)

        /**
         * Holds the platform lineHeight (index 1) and the app lineHeight (index 2) as separate
         * entries, each read at its own index.
         */
        @JvmField
        val lineHeightAttrs = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )


        /**
         * Differs from lineHeightAttrs only at index 0, textAppearance instead of letterSpacing.
         */
        @JvmField
        val textAppearanceLineHeightAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val toolbarAttrs =
            intArrayOf(
                R.attr.logoAdjustViewBounds,
                R.attr.logoScaleType,
                R.attr.navigationIconTint,
                R.attr.subtitleCentered,
                R.attr.titleCentered
            )

        @JvmField
        val dividerAttrs =
            intArrayOf(
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.color,
                R.attr.marginHorizontal,
                R.attr.shapeAppearance
            )

        @JvmField
        val navigationBarAttrs =
            intArrayOf(
                R.attr.backgroundTint,
                R.attr.elevation,
                R.attr.itemActiveIndicatorStyle,
                R.attr.itemBackground,
                R.attr.itemIconSize,
                R.attr.itemIconTint,
                R.attr.itemPaddingBottom,
                R.attr.itemPaddingTop,
                R.attr.itemRippleColor,
                R.attr.itemTextAppearanceActive,
                R.attr.itemTextAppearanceInactive,
                R.attr.itemTextColor,
                R.attr.labelVisibilityMode,
                R.attr.menu
            )

        @JvmField
        val materialCircleAttrs = intArrayOf(R.attr.materialCircleRadius)

        @JvmField
        val overlapTopAttrs = intArrayOf(R.attr.behavior_overlapTop)

        /**
         * Family entries take indices 0 to 4 and size entries 5 to 9, each group with its
         * all-corner value first.
         */
        @JvmField
        val cornerShapeAttrs =
            intArrayOf(
                R.attr.cornerFamily,
                R.attr.cornerFamilyBottomLeft,
                R.attr.cornerFamilyBottomRight,
                R.attr.cornerFamilyTopLeft,
                R.attr.cornerFamilyTopRight,
                R.attr.cornerSize,
                R.attr.cornerSizeBottomLeft,
                R.attr.cornerSizeBottomRight,
                R.attr.cornerSizeTopLeft,
                R.attr.cornerSizeTopRight
            )

        /**
         * Its first five entries match bottomSheetBehaviorAttrs in order, so those indices line up
         * between the two arrays.
         */
        @JvmField
        val materialContainerAttrs =
            intArrayOf(
                android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                android.R.attr.elevation,
                R.attr.backgroundTint,
                R.attr.behavior_draggable,
                R.attr.coplanarSiblingViewId,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay
            )

        @JvmField
        val snackbarAttrs =
            intArrayOf(
                android.R.attr.maxWidth,
                R.attr.actionTextColorAlpha,
                R.attr.animationMode,
                R.attr.backgroundOverlayColorAlpha,
                R.attr.backgroundTint,
                R.attr.backgroundTintMode,
                R.attr.elevation,
                R.attr.maxActionInlineWidth,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay
            )

        /**
         * Twelve platform text attributes fill indices 0 to 11; the app fontFamily at 12 is a
         * separate entry from the platform fontFamily at 10.
         */
        @JvmField
        val textAppearanceFontAttrs =
            intArrayOf(
                android.R.attr.textSize,
                android.R.attr.typeface,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.textColorLink,
                android.R.attr.shadowColor,
                android.R.attr.shadowDx,
                android.R.attr.shadowDy,
                android.R.attr.shadowRadius,
                android.R.attr.fontFamily,
                android.R.attr.textFontWeight,
                R.attr.fontFamily,
                R.attr.fontVariationSettings,
                R.attr.textAllCaps,
                R.attr.textLocale
            )

        @JvmField
        val textInputFocusAttrs = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)

        /**
         * Seven platform attributes fill indices 0 to 6, so boxBackgroundColor is index 7.
         */
        @JvmField
        val textInputLayoutAttrs =
            intArrayOf(
                android.R.attr.enabled,
                android.R.attr.textColorHint,
                android.R.attr.maxWidth,
                android.R.attr.minWidth,
                android.R.attr.hint,
                android.R.attr.maxEms,
                android.R.attr.minEms,
                R.attr.boxBackgroundColor,
                R.attr.boxBackgroundMode,
                R.attr.boxCollapsedPaddingTop,
                R.attr.boxCornerRadiusBottomEnd,
                R.attr.boxCornerRadiusBottomStart,
                R.attr.boxCornerRadiusTopEnd,
                R.attr.boxCornerRadiusTopStart,
                R.attr.boxStrokeColor,
                R.attr.boxStrokeErrorColor,
                R.attr.boxStrokeWidth,
                R.attr.boxStrokeWidthFocused,
                R.attr.counterEnabled,
                R.attr.counterMaxLength,
                R.attr.counterOverflowTextAppearance,
                R.attr.counterOverflowTextColor,
                R.attr.counterTextAppearance,
                R.attr.counterTextColor,
                R.attr.endIconCheckable,
                R.attr.endIconContentDescription,
                R.attr.endIconDrawable,
                R.attr.endIconMinSize,
                R.attr.endIconMode,
                R.attr.endIconScaleType,
                R.attr.endIconTint,
                R.attr.endIconTintMode,
                R.attr.errorAccessibilityLiveRegion,
                R.attr.errorContentDescription,
                R.attr.errorEnabled,
                R.attr.errorIconDrawable,
                R.attr.errorIconTint,
                R.attr.errorIconTintMode,
                R.attr.errorTextAppearance,
                R.attr.errorTextColor,
                R.attr.expandedHintEnabled,
                R.attr.helperText,
                R.attr.helperTextEnabled,
                R.attr.helperTextTextAppearance,
                R.attr.helperTextTextColor,
                R.attr.hintAnimationEnabled,
                R.attr.hintEnabled,
                R.attr.hintTextAppearance,
                R.attr.hintTextColor,
                R.attr.passwordToggleContentDescription,
                R.attr.passwordToggleDrawable,
                R.attr.passwordToggleEnabled,
                R.attr.passwordToggleTint,
                R.attr.passwordToggleTintMode,
                R.attr.placeholderText,
                R.attr.placeholderTextAppearance,
                R.attr.placeholderTextColor,
                R.attr.prefixText,
                R.attr.prefixTextAppearance,
                R.attr.prefixTextColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.startIconCheckable,
                R.attr.startIconContentDescription,
                R.attr.startIconDrawable,
                R.attr.startIconMinSize,
                R.attr.startIconScaleType,
                R.attr.startIconTint,
                R.attr.startIconTintMode,
                R.attr.suffixText,
                R.attr.suffixTextAppearance,
                R.attr.suffixTextColor
            )

        @JvmField
        val textAppearanceEnforceAttrs =
            intArrayOf(
                android.R.attr.textAppearance, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance
            )

        /**
         * Another AppUtils distinct from instance; the five such fields never refer to the same
         * object.
         */
        @JvmField
        val sharedInstance = AppUtils()
        /**
         * ba0, aa0 and ca0 are made with 0, 1 and 2 respectively, once at class load.
         */
        @JvmField
        val zeroModeHandler = ba0(0)
        @JvmField
        val oneModeHandler = aa0(1)
        @JvmField
        val defaultInstance = AppUtils()
        @JvmField
        val twoModeHandler = ca0(2)
        @JvmField
        val commonInstance = AppUtils()
        @JvmField
        val globalInstance = AppUtils()

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(
            builder: StringBuilder, element: Any?, transform: l_2?
        ) {
            // With a transform, its b result must be a CharSequence or null, otherwise the cast
            // throws ClassCastException; without one, a null element passes the CharSequence?
            // test, so append gets null and writes the text "null".
            val value: CharSequence? =
                if (transform != null) transform.b(element) as CharSequence? else if (element is CharSequence?) element else if (element is Char) {
                    // A Char is appended directly and the method returns, skipping toString and
                    // the final append.
                    builder.append(element);return
                } else element.toString()
            builder.append(value)
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            // The message is built by the caller even when the check passes.
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(any: Any?) {
            // Only null fails, and the fixed message does not name the argument.
            if (any == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun resumeWith(
            result: g0_2,
            continuation: cc.d_2,
            dispatched: Boolean
        ) {
            // Read once and used for both calls below, so both see the same value.
            val state: Any? = result.h()
            val value = result.d(state)
            // When d returns non-null, that value goes through c5.d_2.j and is what gets resumed;
            // otherwise f(state) supplies it.
            val result: Any? = if (value != null) c5.d_2.j(value) else result.f(state)
            if (dispatched) {
                // dispatched true requires a tc.g_2; any other continuation throws
                // ClassCastException here.
                val delegate = continuation as tc.g_2
                val delegateContinuation = delegate.z
                val countOrElement = delegate.B
                val context = delegateContinuation.getContext()
                // u_2.c receives the inner continuation's context and delegate.B; its return is
                // kept for the finally block.
                val oldValue = u_2.c(context, countOrElement)
                var writer: n1_2? = null

                // u_2.a_4 is compared by identity, and only a different return leads to r.b being
                // called.
                if (oldValue !== u_2.a_4) {
                    writer = r.b(delegateContinuation, context, oldValue)
                }
                try {
                    // Resumes the inner continuation z directly, not the tc.g_2 wrapper.
                    delegate.z.e(result)
                } finally {
                    // u_2.a gets the saved oldValue back when no writer was made or writer.R() is
                    // true, even if the resume throws; when writer.R() is false that call is left
                    // out.
                    if (writer == null || writer.R()) {
                        u_2.a(context, oldValue)
                    }

                }
            } else {
                // Without dispatch the value goes straight to continuation.e, with no u_2 calls
                // around it.
                continuation.e(result)
            }
        }
        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val length = s.length
            // Finds the first A–Z; a string with none comes back as the same instance and no copy
            // is made.
            for (n in s.indices) {
                if (s[n] in 'A'..'Z') {
                    // The copy is made only now, and the inner loop starts at n because no earlier
                    // character is in A–Z.
                    val chars = s.toCharArray()
                    for (m in n until length) {
                        if (chars[m] in 'A'..'Z') {
                            // Flipping the 32 bit maps A–Z onto a–z: "abC1" finds n = 2, and 'C'
                            // (67) xor 32 = 99 = 'c', giving "abc1"; letters outside ASCII stay
                            // unchanged.
                            chars[m] = (chars[m].toInt() xor 32).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }

        @JvmStatic
        fun toUpperCaseAscii(s: String): String {
            val length = s.length
            for (n in s.indices) {
                // Mirror of toLowerCaseAscii: the same xor 32 maps a–z onto A–Z, e.g. 'q' (113)
                // becomes 'Q' (81), and a string with no a–z is returned as is.
                if (s[n] in 'a'..'z') {
                    val chars = s.toCharArray()
                    for (m in n until length) {
                        if (chars[m] in 'a'..'z') {
                            chars[m] = (chars[m].toInt() xor 32).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }
        @JvmStatic
        fun ensureSerializable(value: t5_2): t5_2 {
            // Values already of type w5_2 or u5_2 pass through, so a second call never wraps
            // twice.
            return if(value is w5_2 || value is u5_2){
                value
            }else if(value is java.io.Serializable){
                // Serializable values go into u5_2 and all others into w5_2; only the runtime type
                // decides.
                u5_2(value)
            }else{
                w5_2(value)
            }
        }
        @JvmStatic
        fun filter(array: a8.e_2, interpreter: v.c_2, callback: a8.n_2, breakOnOutput: Boolean?, elementConstraint: Boolean?): a8.e_2 {
            // This method writes only to the new result, never to array.
            val result = a8.e_2()
            val iterator = array.s()
            while (iterator.hasNext()) {
                // Indices from array.s() must be Int or the cast throws; w(i) decides whether an
                // index is visited, so skipped indices leave gaps.
                val i = iterator.next() as Int
                if (array.w(i)) {
                    // The callback gets the element, its index as a double wrapped in a8.h_2, and
                    // the array, in that order.
                    val callbackArgs = listOf<a8.o_2?>(
                        array.o(i),
                        a8.h_2(i.toDouble()),
                        array
                    )
                    val processed = callback.a(interpreter, callbackArgs)
                    // A match ends the scan at once and returns only entries stored before this
                    // index, dropping the current one; with breakOnOutput null the scan stops only
                    // when h() itself equals null.
                    if (processed.h() == breakOnOutput) {
                        return result
                    }
                    // A null elementConstraint keeps every processed value; otherwise only those
                    // whose h() equals it are kept.
                    if (elementConstraint != null && processed.h() != elementConstraint) {
                        continue
                    }
                    // The processed value, not the element, is stored at the original index, so
                    // kept entries keep their positions: indices 0, 1, 2 with 1 dropped give a
                    // result holding 0 and 2.
                    result.v(i, processed)
                }
            }
            return result
        }

        @JvmStatic
        fun reduce(array: a8.e_2, interpreter: v.c_2, fnArgs: ArrayList<*>, fromLeft: Boolean): a8.o_2? {
            // q4_2.i and q4_2.j get the name and the counts 1 and 2 before any entry of fnArgs is
            // read.
            q4_2.i("reduce", 1, fnArgs)
            q4_2.j("reduce", 2, fnArgs)

            // The first argument is run through the interpreter, and only an a8.i_2 result is
            // accepted as callback.
            val callback = interpreter.b(fnArgs[0] as a8.o_2)
            if (callback !is a8.i_2) throw IllegalArgumentException("Callback should be a method")
            var acc: a8.o_2? = null

            // Exactly two arguments mean an initial value, and an a8.g_2 from evaluating it is
            // rejected; with one argument an empty array fails, as there is nothing to start from.
            if (fnArgs.size == 2) {
                acc = interpreter.b(fnArgs[1] as a8.o_2)
                if (acc is a8.g_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else if (array.l() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            val arrLen = array.l()
            // Example with length 3 and no initial value: from the left acc is element 0 and the
            // loop runs i = 1, 2; from the right acc is element 2 and it runs i = 1, 0.
            var startIndex = if (fromLeft) 0 else arrLen - 1
            val step = if (fromLeft) 1 else -1
            val endCondition = if (fromLeft) arrLen - 1 else 0
            if (acc == null) {
                acc = array.o(startIndex)
                startIndex += step
            }
            var i = startIndex
            // Multiplying by step makes one test serve both directions (for step -1 it reads i >=
            // 0); with an initial value and an empty array, (-1 - 0) * 1 and (0 - (-1)) * -1 are
            // both negative, so the initial value comes back unchanged.
            while ((endCondition - i) * step >= 0) {
                // Indices where w(i) is false are passed over without calling the callback,
                // leaving acc as is.
                if (array.w(i)) {
                    val callbackArgs = listOf<a8.o_2?>(
                        acc,
                        array.o(i),
                        a8.h_2(i.toDouble()),
                        array
                    )
                    // The callback gets acc, the element, the index as a8.h_2 and the array; its
                    // result becomes the next acc, and an a8.g_2 result aborts the whole reduce.
                    acc = callback.a(interpreter, callbackArgs)
                    if (acc is a8.g_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                i += step
            }
            return acc
        }

        /** A byte count as text in B, KB, MB or GB; an unknown (negative) size shows as 0 B. */
        @JvmStatic
        fun formatFileSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB")
            // group is the power of 1024 at or below size, capped at 3 so anything larger stays in
            // GB: 1536 gives log10(1536) / log10(1024) ≈ 1.06, group 1, and 1536 / 1024 = 1.5,
            // shown as "1.5 KB".
            val group = minOf((Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt(), units.size - 1)
            // The pattern keeps at most one decimal and groups thousands, so 2^41 bytes (group
            // capped at 3) shows as "2,048 GB"; DecimalFormat built from a pattern uses the
            // default locale, so separators follow the device.
            return java.text.DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, group.toDouble())) + " " + units[group]
        }

        @JvmStatic
        fun showToast(context: android.content.Context, message: String) {
            // Toast.makeText needs a thread with a Looper, normally the main thread; LENGTH_SHORT
            // sets the display time.
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun hideView(view: android.view.View) {
            // GONE also takes the view out of layout, so neighbours move into its space, unlike
            // INVISIBLE.
            view.visibility = android.view.View.GONE
        }
    }

    override fun a_7(): Any? {
        // the list is read but not used
        val flags = u2_2.a_4
        // Returns pa_2.w.a().t() as it comes, null included.
        return pa_2.w.a().t()
    }

    @Throws(GeneralSecurityException::class)
    override fun j(serialization: lx1): gb1? {

        // Only a gx1 is accepted; any other lx1 throws ClassCastException before the type URL
        // check.
        val protoSerialization = serialization as gx1
        val serializationConstant: vw1 = qu1.a_4
        // The type URL must match exactly; a mismatch throws IllegalArgumentException, not
        // GeneralSecurityException.
        if (protoSerialization.a != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            // wz1.A parses the bytes in protoSerialization.c with c32.c; a b42 from it becomes the
            // GeneralSecurityException below.
            val protoKey: wz1 = wz1.A(protoSerialization.c, c32.c)
            // Only x() == 0 passes; any other value is rejected before a builder is made.
            if (protoKey.x() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The parameters take protoKey.B().m(), the fixed values 12 and 16, and the value
            // qu1.a maps from protoSerialization.e.
            val parametersBuilder = mu1()
            parametersBuilder.a(protoKey.B().m())
            parametersBuilder.b = 12
            parametersBuilder.c = 16
            parametersBuilder.d = qu1.a(protoSerialization.e)
            val parameters: ou1 = parametersBuilder.b()
            // The key joins those parameters, the bytes of protoKey.B().g() passed through hb_2.i,
            // and protoSerialization.f.
            val keyBuilder = hu1()
            keyBuilder.a = parameters
            keyBuilder.b = hb_2.i(protoKey.B().g())
            keyBuilder.c = protoSerialization.f
            return keyBuilder.a()
        } catch (e: b42) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a(): Constructor<*>? {
        // isAvailable is static, so it is invoked with a null receiver; ClassNotFoundException
        // propagates when the class is absent from the classpath.
        val isFlacNativeLibraryAvailable = Class.forName(
            "androidx.media3.decoder.flac.FlacLibrary"
        )
            .getMethod("isAvailable")
            .invoke(
                /* obj= */ null
            )
        // Comparing with true accepts only a Boolean true; false, null or any other return gives
        // null.
        return if (true == isFlacNativeLibraryAvailable) {
            // asSubclass throws ClassCastException unless FlacExtractor is a u7.r, and the
            // constructor looked up takes a single primitive int.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(u7.r::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    /**
     * A value that is not a wg0, null included, throws ClassCastException; otherwise c() is called
     * on it.
     */
    override fun e(value: Any?) {
        (value as wg0).c()
    }
}
