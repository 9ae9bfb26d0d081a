package app.vaccinations.list;

/**
 * Told which row of the vaccination groups list was tapped.
 */
public interface VaccinationGroupClickListener {
    void onItemClick(int position);
}
