/*
 * Maps each named Leanback style (text appearances, themes and widget styles) to an int identifier
 * held in a public static field, so other code can refer to a style by name where an Android API
 * expects a style resource id. The fields are declared without values and are filled in by the
 * static initializer at the bottom. The JVM runs that initializer once, when the class is first
 * used, before a read of any field returns. Nothing here calls other code or reads one field to
 * set another, so the class is a flat table of name-to-number pairs shared by all readers.
 */
package androidx.leanback;

/**
 * The fields are public static but not final, so they are not compile-time constants. Java won't
 * accept them as switch case labels or annotation values, and any code can assign them. A read
 * made before class initialization finishes, such as one from a static initializer caught in an
 * initialization cycle, would see the default 0.
 */
public final class R$style
{
    /**
     * Text appearance styles. These 24 fields take the 24 consecutive values 2132017844 through
     * 2132017867, so no two share an identifier. Declaration order does not follow the numbers:
     * TextAppearance_Leanback is 2132017844, while TextAppearance_LeanbackBase, declared right
     * after it, is 2132017867, the top of the range.
     */
    public static int TextAppearance_Leanback;
    public static int TextAppearance_LeanbackBase;
    public static int TextAppearance_Leanback_DetailsActionButton;
    public static int TextAppearance_Leanback_DetailsDescriptionBody;
    public static int TextAppearance_Leanback_DetailsDescriptionSubtitle;
    public static int TextAppearance_Leanback_DetailsDescriptionTitle;
    public static int TextAppearance_Leanback_ErrorMessage;
    public static int TextAppearance_Leanback_Header;
    public static int TextAppearance_Leanback_Header_Section;
    public static int TextAppearance_Leanback_ImageCardView;
    public static int TextAppearance_Leanback_ImageCardView_Content;
    public static int TextAppearance_Leanback_ImageCardView_Title;
    public static int TextAppearance_Leanback_PlaybackControlLabel;
    public static int TextAppearance_Leanback_PlaybackControlsTime;
    public static int TextAppearance_Leanback_PlaybackMediaItemDuration;
    public static int TextAppearance_Leanback_PlaybackMediaItemName;
    public static int TextAppearance_Leanback_PlaybackMediaItemNumber;
    public static int TextAppearance_Leanback_PlaybackMediaListHeaderTitle;
    public static int TextAppearance_Leanback_Row_Header;
    public static int TextAppearance_Leanback_Row_Header_Description;
    public static int TextAppearance_Leanback_Row_HoverCardDescription;
    public static int TextAppearance_Leanback_Row_HoverCardTitle;
    public static int TextAppearance_Leanback_SearchTextEdit;
    public static int TextAppearance_Leanback_Title;
    /**
     * Theme styles come in two parallel sets of eleven, one under Theme_AppCompat_Leanback and one
     * under Theme_Leanback, with the same suffixes in both. Each Theme_Leanback value sits 26
     * above its AppCompat counterpart. For example, Theme_AppCompat_Leanback is 2132017968 and
     * Theme_Leanback is 2132017994, and Theme_AppCompat_LeanbackBase is 2132017978 and
     * Theme_LeanbackBase is 2132018004.
     */
    public static int Theme_AppCompat_Leanback;
    public static int Theme_AppCompat_Leanback_Browse;
    public static int Theme_AppCompat_Leanback_Details;
    public static int Theme_AppCompat_Leanback_Details_NoSharedElementTransition;
    public static int Theme_AppCompat_Leanback_GuidedStep;
    public static int Theme_AppCompat_Leanback_GuidedStep_Half;
    public static int Theme_AppCompat_Leanback_GuidedStep_HalfBase;
    public static int Theme_AppCompat_Leanback_GuidedStepBase;
    public static int Theme_AppCompat_Leanback_Onboarding;
    public static int Theme_AppCompat_Leanback_VerticalGrid;
    public static int Theme_AppCompat_LeanbackBase;
    public static int Theme_Leanback;
    public static int Theme_Leanback_Browse;
    public static int Theme_Leanback_Details;
    public static int Theme_Leanback_Details_NoSharedElementTransition;
    public static int Theme_Leanback_GuidedStep;
    public static int Theme_Leanback_GuidedStep_Half;
    public static int Theme_Leanback_GuidedStep_HalfBase;
    public static int Theme_Leanback_GuidedStepBase;
    public static int Theme_Leanback_Onboarding;
    public static int Theme_Leanback_VerticalGrid;
    public static int Theme_LeanbackBase;
    /**
     * Widget styles. The 80 fields from here to Widget_LeanbackBase take the consecutive values
     * 2132018426 through 2132018505, with Widget_Leanback at the bottom and Widget_LeanbackBase at
     * the top, so each has its own identifier.
     */
    public static int Widget_Leanback;
    public static int Widget_Leanback_BaseCardViewStyle;
    public static int Widget_Leanback_DetailsActionButtonStyle;
    public static int Widget_Leanback_DetailsActionButtonStyleBase;
    public static int Widget_Leanback_DetailsDescriptionBodyStyle;
    public static int Widget_Leanback_DetailsDescriptionSubtitleStyle;
    public static int Widget_Leanback_DetailsDescriptionTitleStyle;
    public static int Widget_Leanback_ErrorMessageStyle;
    public static int Widget_Leanback_GridItems;
    public static int Widget_Leanback_GridItems_VerticalGridView;
    public static int Widget_Leanback_GuidanceBreadcrumbStyle;
    public static int Widget_Leanback_GuidanceContainerStyle;
    public static int Widget_Leanback_GuidanceDescriptionStyle;
    public static int Widget_Leanback_GuidanceIconStyle;
    public static int Widget_Leanback_GuidanceTitleStyle;
    public static int Widget_Leanback_GuidedActionItemCheckmarkStyle;
    public static int Widget_Leanback_GuidedActionItemChevronStyle;
    public static int Widget_Leanback_GuidedActionItemContainerStyle;
    public static int Widget_Leanback_GuidedActionItemContentStyle;
    public static int Widget_Leanback_GuidedActionItemDescriptionStyle;
    public static int Widget_Leanback_GuidedActionItemIconStyle;
    public static int Widget_Leanback_GuidedActionItemTitleStyle;
    public static int Widget_Leanback_GuidedActionsContainerStyle;
    public static int Widget_Leanback_GuidedActionsListStyle;
    public static int Widget_Leanback_GuidedActionsSelectorStyle;
    public static int Widget_Leanback_GuidedButtonActionsListStyle;
    public static int Widget_Leanback_GuidedSubActionsListStyle;
    public static int Widget_Leanback_Header;
    public static int Widget_Leanback_Header_Section;
    public static int Widget_Leanback_Headers;
    public static int Widget_Leanback_Headers_VerticalGridView;
    public static int Widget_Leanback_ImageCardView;
    public static int Widget_Leanback_ImageCardViewStyle;
    public static int Widget_Leanback_ImageCardView_BadgeStyle;
    public static int Widget_Leanback_ImageCardView_ContentStyle;
    public static int Widget_Leanback_ImageCardView_ImageStyle;
    public static int Widget_Leanback_ImageCardView_InfoAreaStyle;
    public static int Widget_Leanback_ImageCardView_TitleStyle;
    public static int Widget_Leanback_OnboardingDescriptionStyle;
    public static int Widget_Leanback_OnboardingHeaderStyle;
    public static int Widget_Leanback_OnboardingLogoStyle;
    public static int Widget_Leanback_OnboardingMainIconStyle;
    public static int Widget_Leanback_OnboardingNavigatorContainerStyle;
    public static int Widget_Leanback_OnboardingPageIndicatorStyle;
    public static int Widget_Leanback_OnboardingStartButtonStyle;
    public static int Widget_Leanback_OnboardingStartButtonStyleBase;
    public static int Widget_Leanback_OnboardingTitleStyle;
    public static int Widget_Leanback_PickerStyle;
    public static int Widget_Leanback_PickerStyle_DatePickerStyle;
    public static int Widget_Leanback_PickerStyle_PinPickerStyle;
    public static int Widget_Leanback_PickerStyle_TimePickerStyle;
    public static int Widget_Leanback_PlaybackControlLabelStyle;
    public static int Widget_Leanback_PlaybackControlsActionIconsStyle;
    public static int Widget_Leanback_PlaybackControlsButtonStyle;
    public static int Widget_Leanback_PlaybackControlsTimeStyle;
    public static int Widget_Leanback_PlaybackMediaItemDetailsStyle;
    public static int Widget_Leanback_PlaybackMediaItemDurationStyle;
    public static int Widget_Leanback_PlaybackMediaItemNameStyle;
    public static int Widget_Leanback_PlaybackMediaItemNumberStyle;
    public static int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle;
    public static int Widget_Leanback_PlaybackMediaItemRowStyle;
    public static int Widget_Leanback_PlaybackMediaItemSeparatorStyle;
    public static int Widget_Leanback_PlaybackMediaListHeaderStyle;
    public static int Widget_Leanback_PlaybackMediaListHeaderTitleStyle;
    public static int Widget_Leanback_PlaybackRow;
    public static int Widget_Leanback_Row;
    public static int Widget_Leanback_Row_Header;
    public static int Widget_Leanback_Row_HeaderDock;
    public static int Widget_Leanback_Row_Header_Description;
    public static int Widget_Leanback_Row_HorizontalGridView;
    public static int Widget_Leanback_Row_HoverCardDescription;
    public static int Widget_Leanback_Row_HoverCardTitle;
    public static int Widget_Leanback_Rows;
    public static int Widget_Leanback_Rows_VerticalGridView;
    public static int Widget_Leanback_SearchOrbViewStyle;
    public static int Widget_Leanback_Title;
    public static int Widget_Leanback_TitleView;
    public static int Widget_Leanback_Title_Icon;
    public static int Widget_Leanback_Title_Text;
    public static int Widget_LeanbackBase;
    
    static {
        // Runs once, when the class is initialized. No assignment reads another field, so the
        // order of these lines has no effect on the stored numbers. The block lists the base
        // themes first and pairs each AppCompat theme with its plain counterpart, but any other
        // order would leave every field with the same value.
        R$style.Theme_LeanbackBase = 2132018004;
        R$style.Theme_AppCompat_LeanbackBase = 2132017978;
        R$style.Theme_AppCompat_Leanback_GuidedStepBase = 2132017975;
        R$style.Theme_Leanback_GuidedStepBase = 2132018001;
        R$style.Theme_AppCompat_Leanback_GuidedStep_HalfBase = 2132017974;
        R$style.Theme_Leanback_GuidedStep_HalfBase = 2132018000;
        R$style.Theme_AppCompat_Leanback = 2132017968;
        R$style.Theme_Leanback = 2132017994;
        R$style.Theme_AppCompat_Leanback_Browse = 2132017969;
        R$style.Theme_Leanback_Browse = 2132017995;
        R$style.Theme_AppCompat_Leanback_VerticalGrid = 2132017977;
        R$style.Theme_Leanback_VerticalGrid = 2132018003;
        R$style.Theme_AppCompat_Leanback_Onboarding = 2132017976;
        R$style.Theme_Leanback_Onboarding = 2132018002;
        R$style.Theme_AppCompat_Leanback_Details = 2132017970;
        R$style.Theme_Leanback_Details = 2132017996;
        R$style.Theme_AppCompat_Leanback_Details_NoSharedElementTransition = 2132017971;
        R$style.Theme_Leanback_Details_NoSharedElementTransition = 2132017997;
        // Text appearances begin here. TextAppearance_LeanbackBase and TextAppearance_Leanback are
        // assigned before the rest, though, as with the themes, nothing depends on that order.
        R$style.TextAppearance_LeanbackBase = 2132017867;
        R$style.TextAppearance_Leanback = 2132017844;
        R$style.TextAppearance_Leanback_Header = 2132017850;
        // First batch of widget styles: the root and base widget styles, then the grid, header,
        // row and title styles. Assignment order here differs from numeric order.
        // Row_Header_Description (2132018493) is assigned before Row (2132018491), Row_Header
        // (2132018492) and Row_HeaderDock (2132018494).
        R$style.Widget_LeanbackBase = 2132018505;
        R$style.Widget_Leanback = 2132018426;
        R$style.Widget_Leanback_GridItems_VerticalGridView = 2132018435;
        R$style.Widget_Leanback_Header = 2132018453;
        R$style.Widget_Leanback_Header_Section = 2132018454;
        R$style.Widget_Leanback_Headers = 2132018455;
        R$style.Widget_Leanback_Headers_VerticalGridView = 2132018456;
        R$style.Widget_Leanback_Row_Header_Description = 2132018493;
        R$style.Widget_Leanback_Row = 2132018491;
        R$style.Widget_Leanback_Row_Header = 2132018492;
        R$style.Widget_Leanback_Row_HeaderDock = 2132018494;
        R$style.Widget_Leanback_Row_HoverCardDescription = 2132018496;
        R$style.Widget_Leanback_Row_HoverCardTitle = 2132018497;
        R$style.Widget_Leanback_Row_HorizontalGridView = 2132018495;
        R$style.Widget_Leanback_Title = 2132018501;
        R$style.Widget_Leanback_TitleView = 2132018504;
        R$style.Widget_Leanback_Title_Icon = 2132018502;
        R$style.Widget_Leanback_Title_Text = 2132018503;
        // Widget_Leanback_PickerStyle, 2132018473, sits one below its three variants assigned
        // further down: DatePickerStyle 2132018474, PinPickerStyle 2132018475 and TimePickerStyle
        // 2132018476.
        R$style.Widget_Leanback_PickerStyle = 2132018473;
        // Remaining text appearances, assigned in ascending numeric order from 2132017845 to
        // 2132017866 except for 2132017850. That value belongs to TextAppearance_Leanback_Header,
        // assigned above. Together with the two base entries, these fill the whole 24-value range.
        R$style.TextAppearance_Leanback_DetailsActionButton = 2132017845;
        R$style.TextAppearance_Leanback_DetailsDescriptionBody = 2132017846;
        R$style.TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132017847;
        R$style.TextAppearance_Leanback_DetailsDescriptionTitle = 2132017848;
        R$style.TextAppearance_Leanback_ErrorMessage = 2132017849;
        R$style.TextAppearance_Leanback_Header_Section = 2132017851;
        R$style.TextAppearance_Leanback_ImageCardView = 2132017852;
        R$style.TextAppearance_Leanback_ImageCardView_Content = 2132017853;
        R$style.TextAppearance_Leanback_ImageCardView_Title = 2132017854;
        R$style.TextAppearance_Leanback_PlaybackControlLabel = 2132017855;
        R$style.TextAppearance_Leanback_PlaybackControlsTime = 2132017856;
        R$style.TextAppearance_Leanback_PlaybackMediaItemDuration = 2132017857;
        R$style.TextAppearance_Leanback_PlaybackMediaItemName = 2132017858;
        R$style.TextAppearance_Leanback_PlaybackMediaItemNumber = 2132017859;
        R$style.TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132017860;
        R$style.TextAppearance_Leanback_Row_Header = 2132017861;
        R$style.TextAppearance_Leanback_Row_Header_Description = 2132017862;
        R$style.TextAppearance_Leanback_Row_HoverCardDescription = 2132017863;
        R$style.TextAppearance_Leanback_Row_HoverCardTitle = 2132017864;
        R$style.TextAppearance_Leanback_SearchTextEdit = 2132017865;
        R$style.TextAppearance_Leanback_Title = 2132017866;
        // The four guided-step themes left out of the earlier theme block: the AppCompat pair
        // 2132017972 and 2132017973, and the plain pair 2132017998 and 2132017999, again 26 apart.
        R$style.Theme_AppCompat_Leanback_GuidedStep = 2132017972;
        R$style.Theme_AppCompat_Leanback_GuidedStep_Half = 2132017973;
        R$style.Theme_Leanback_GuidedStep = 2132017998;
        R$style.Theme_Leanback_GuidedStep_Half = 2132017999;
        // Remaining widget styles, in ascending numeric order from 2132018427 to 2132018500. The
        // values skipped in this run belong to the widget styles assigned in the first batch:
        // 2132018435, 2132018453 through 2132018456, 2132018473 and 2132018491 through 2132018497.
        R$style.Widget_Leanback_BaseCardViewStyle = 2132018427;
        R$style.Widget_Leanback_DetailsActionButtonStyle = 2132018428;
        R$style.Widget_Leanback_DetailsActionButtonStyleBase = 2132018429;
        R$style.Widget_Leanback_DetailsDescriptionBodyStyle = 2132018430;
        R$style.Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132018431;
        R$style.Widget_Leanback_DetailsDescriptionTitleStyle = 2132018432;
        R$style.Widget_Leanback_ErrorMessageStyle = 2132018433;
        R$style.Widget_Leanback_GridItems = 2132018434;
        R$style.Widget_Leanback_GuidanceBreadcrumbStyle = 2132018436;
        R$style.Widget_Leanback_GuidanceContainerStyle = 2132018437;
        R$style.Widget_Leanback_GuidanceDescriptionStyle = 2132018438;
        R$style.Widget_Leanback_GuidanceIconStyle = 2132018439;
        R$style.Widget_Leanback_GuidanceTitleStyle = 2132018440;
        R$style.Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132018441;
        R$style.Widget_Leanback_GuidedActionItemChevronStyle = 2132018442;
        R$style.Widget_Leanback_GuidedActionItemContainerStyle = 2132018443;
        R$style.Widget_Leanback_GuidedActionItemContentStyle = 2132018444;
        R$style.Widget_Leanback_GuidedActionItemDescriptionStyle = 2132018445;
        R$style.Widget_Leanback_GuidedActionItemIconStyle = 2132018446;
        R$style.Widget_Leanback_GuidedActionItemTitleStyle = 2132018447;
        R$style.Widget_Leanback_GuidedActionsContainerStyle = 2132018448;
        R$style.Widget_Leanback_GuidedActionsListStyle = 2132018449;
        R$style.Widget_Leanback_GuidedActionsSelectorStyle = 2132018450;
        R$style.Widget_Leanback_GuidedButtonActionsListStyle = 2132018451;
        R$style.Widget_Leanback_GuidedSubActionsListStyle = 2132018452;
        R$style.Widget_Leanback_ImageCardView = 2132018457;
        // Widget_Leanback_ImageCardViewStyle (2132018463) is a different identifier from
        // Widget_Leanback_ImageCardView (2132018457), despite the similar names. The five
        // ImageCardView_ styles take the values between them, 2132018458 to 2132018462.
        R$style.Widget_Leanback_ImageCardViewStyle = 2132018463;
        R$style.Widget_Leanback_ImageCardView_BadgeStyle = 2132018458;
        R$style.Widget_Leanback_ImageCardView_ContentStyle = 2132018459;
        R$style.Widget_Leanback_ImageCardView_ImageStyle = 2132018460;
        R$style.Widget_Leanback_ImageCardView_InfoAreaStyle = 2132018461;
        R$style.Widget_Leanback_ImageCardView_TitleStyle = 2132018462;
        R$style.Widget_Leanback_OnboardingDescriptionStyle = 2132018464;
        R$style.Widget_Leanback_OnboardingHeaderStyle = 2132018465;
        R$style.Widget_Leanback_OnboardingLogoStyle = 2132018466;
        R$style.Widget_Leanback_OnboardingMainIconStyle = 2132018467;
        R$style.Widget_Leanback_OnboardingNavigatorContainerStyle = 2132018468;
        R$style.Widget_Leanback_OnboardingPageIndicatorStyle = 2132018469;
        R$style.Widget_Leanback_OnboardingStartButtonStyle = 2132018470;
        R$style.Widget_Leanback_OnboardingStartButtonStyleBase = 2132018471;
        R$style.Widget_Leanback_OnboardingTitleStyle = 2132018472;
        R$style.Widget_Leanback_PickerStyle_DatePickerStyle = 2132018474;
        R$style.Widget_Leanback_PickerStyle_PinPickerStyle = 2132018475;
        R$style.Widget_Leanback_PickerStyle_TimePickerStyle = 2132018476;
        R$style.Widget_Leanback_PlaybackControlLabelStyle = 2132018477;
        R$style.Widget_Leanback_PlaybackControlsActionIconsStyle = 2132018478;
        R$style.Widget_Leanback_PlaybackControlsButtonStyle = 2132018479;
        R$style.Widget_Leanback_PlaybackControlsTimeStyle = 2132018480;
        R$style.Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132018481;
        R$style.Widget_Leanback_PlaybackMediaItemDurationStyle = 2132018482;
        R$style.Widget_Leanback_PlaybackMediaItemNameStyle = 2132018483;
        R$style.Widget_Leanback_PlaybackMediaItemNumberStyle = 2132018484;
        R$style.Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132018485;
        R$style.Widget_Leanback_PlaybackMediaItemRowStyle = 2132018486;
        R$style.Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132018487;
        R$style.Widget_Leanback_PlaybackMediaListHeaderStyle = 2132018488;
        R$style.Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132018489;
        R$style.Widget_Leanback_PlaybackRow = 2132018490;
        R$style.Widget_Leanback_Rows = 2132018498;
        R$style.Widget_Leanback_Rows_VerticalGridView = 2132018499;
        // Last assignment. Once the block ends, the fields keep these values unless other code
        // assigns them, since nothing later in the class writes to them.
        R$style.Widget_Leanback_SearchOrbViewStyle = 2132018500;
    }
}
