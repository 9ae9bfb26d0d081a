package app.assign;

import app.ui.base.BaseViewModel;

import doctors.DoctorRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Pair;

import tips.TipItem;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Exposes validation errors, a doctor list, status text and a loading flag as separate event
 * streams.
 */
public final class DoctorAssignViewModel extends BaseViewModel {
    public static final int DEFAULT_INT = 0;
  public static final int DEFAULT_ID;
  public final DoctorRepository repository;
  public final SingleLiveEvent<Pair<String, String>> validationErrors;
  public final SingleLiveEvent<List<TipItem>> doctorList;
  public final SingleLiveEvent<String> statusMessage;
  public final SingleLiveEvent<Boolean> loading;

    public DoctorAssignViewModel(ErrorManager errorManager, ErrorMapper errorMapper, DoctorRepository repository) {
        super(errorManager, errorMapper);
        // super runs first, so these checks do not cover arguments that the base constructor uses.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.validationErrors = new SingleLiveEvent<>();
        this.doctorList = new SingleLiveEvent<>();
        this.statusMessage = new SingleLiveEvent<>();
        this.loading = new SingleLiveEvent<>();
    }

  public static final class ConstructorMarker {
    public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  static {
    new ConstructorMarker((DefaultConstructorMarker) null);
    // DEFAULT_ID is always 0.
    DEFAULT_ID = 0;
  }
}
