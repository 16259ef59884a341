package so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List;

/**
 * Hears that a section was asked to open (isOpen true) or close.
 */
public interface SectionStateChangeListener {
    void onSectionStateChanged(Section section, boolean isOpen);
}
