package pickers;

/** The companion object of the country picker (CountryChooseDialogFragment.companion). */
public interface PickerCompanion {
}
