package vaccinationgroups;

/**
 * The vaccination group the member picked in the groups list: its name and its group code.
 */
public final class VaccinationGroupData {
    public final String groupName;
    public final int groupIndex;

    public VaccinationGroupData(String groupName, int groupIndex) {
        this.groupName = groupName;
        this.groupIndex = groupIndex;
    }
}
