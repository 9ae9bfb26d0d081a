/*
 * Defines a class tree of doctor-search values with two branches: SearchQuery types describe
 * search inputs and ResultState types describe results. NameSearch and FieldSearch each carry a
 * non-null SearchField, and IndexSearch carries an int. ResetSearch, ClearSearch and EmptyResult
 * hold no data and expose a shared INSTANCE. Each constructor taking a DefaultConstructorMarker
 * ignores it and delegates to the no-argument constructor.
 */
package app.doctorsearch3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DoctorSearch {
    /**
     * The values that NameSearch and FieldSearch carry.
     */
    public enum SearchField {
        NAME,
        FIELD,
        CITY
    }

    public DoctorSearch() {
    }

    public DoctorSearch(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static abstract class SearchQuery extends DoctorSearch {
        public SearchQuery() {
            super(null);
        }

        public SearchQuery(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class NameSearch extends SearchQuery {
            public final SearchField field;

            public NameSearch(SearchField field) {
                super(null);
                // A null field throws before assignment, so field is never null once built;
                // FieldSearch keeps the same rule.
                Intrinsics.checkNotNullParameter(field, "field");
                this.field = field;
            }
        }

        public static final class FieldSearch extends SearchQuery {
            public final SearchField field;

            public FieldSearch(SearchField field) {
                super(null);
                Intrinsics.checkNotNullParameter(field, "field");
                this.field = field;
            }
        }

        public static final class IndexSearch extends SearchQuery {
            public final int index;

            /**
             * The index is stored as given, with no range check here.
             */
            public IndexSearch(int index) {
                super(null);
                this.index = index;
            }
        }

        public static final class ResetSearch extends SearchQuery {
            public static final ResetSearch INSTANCE = new ResetSearch();

            public ResetSearch() {
                super(null);
            }
        }

        public static final class ClearSearch extends SearchQuery {
            public static final ClearSearch INSTANCE = new ClearSearch();

            public ClearSearch() {
                super(null);
            }
        }
    }

    public static abstract class ResultState extends DoctorSearch {
        public ResultState() {
            super(null);
        }

        public ResultState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class EmptyResult extends ResultState {
            public static final EmptyResult INSTANCE = new EmptyResult();

            public EmptyResult() {
                super(null);
            }
        }
    }
}
