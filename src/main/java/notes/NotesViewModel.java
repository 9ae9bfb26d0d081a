/*
 * Drives a notes entry screen: it holds the field state the screen shows, reacts to screen
 * actions, validates the entered notes and turns navigation targets into events for the view.
 * Actions arrive on eventFlow and reach onAction, which edits the current field state or, on
 * submit, runs validateNotes. The field state is kept twice, in a Compose state and a StateFlow,
 * and setUiState is the path that writes both. Content items come from the repository, either to
 * build the question field or to decide what handleEvent emits.
 */
package notes;

import app.common.BubblesScreenState;

import android.net.Uri;

import com.renletix.obnetec.R;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ActionFragmentResolver;
import app.navigation2.ActionIntentBuilder;
import app.navigation2.NavigationTarget;
import app.navigation2.NavigationTargetResolver;
import app.spinner.TextFieldState;
import app.common2.ResourceHelper;
import app.galmelio.ContentItem;
import app.galmelio.ContentType;
import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import torteza.ContentAnswerMapper;

import kotlinx.coroutines.BuildersKt;

import data.cache.ResultStore;

import doctor.DoctorEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import androidx.compose.runtime.MutableState;

import contentcard.ContentCard;

import noticeformat.NoticeFormatter;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import errormapping.ErrorMapper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.spinner.ListAction;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.screens.ScreenId;

import sections.SectionFactory;

import phone.PhoneUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.compose.runtime.SnapshotStateKt;

public final class NotesViewModel extends BaseViewModel {
   public static final int DEFAULT_VALUE;
   public final ContentAnswerMapper requestRouterToNoticeMapper;
   public final ResourceHelper resourceProvider;
   /**
    * Fired with null when handleEvent receives a BackTarget.
    */
   public final SingleLiveEvent2<Unit> isRedirectNoticeClicked;
   public final SingleLiveEvent2<Uri> deeplinkPath;
   /**
    * Carries the url of a DeepLinkTarget.
    */
   public final SingleLiveEvent2<String> navigationEvent;
   /**
    * Carries the action of an AppModuleTarget.
    */
   public final SingleLiveEvent2<String> userAction;
   /**
    * Carries the screen id of an InnerScreenTarget.
    */
   public final SingleLiveEvent2<ScreenId> asyncAction;
   /**
    * Carries the content item key when a content target's type maps to the first branch of
    * handleEvent.
    */
   public final SingleLiveEvent2<String> supportEmailEntity;
   public final SingleLiveEvent2<String> message;
   public final SingleLiveEvent2<Unit> error;
   public final NoticeFormatter noticeFormatter;
   /**
    * Holds the card mapped from content whose type maps to the second or third branch, and null
    * after clearNavigation; as plain LiveData it replays the latest value to new observers.
    */
   public final MutableLiveData<ContentCard> popupNoticeEntity;
   public final MutableState textFieldState;
   // The screen collects state; getUiState reads textFieldState. setUiState sets both.
   public final MutableStateFlow<TextFieldState> state;
   public final MutableSharedFlow<ListAction> eventFlow;
   public final ResultStore repository;
   public final SectionFactory sectionFactory;
   public final NavigationTargetResolver navigationTargetResolver;
   public boolean pendingValidation;

   static {
      DEFAULT_VALUE = 0;
      new Companion(null);
   }

   public NotesViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResultStore repository, ContentAnswerMapper requestRouterToNoticeMapper,
                         ResourceHelper resourceProvider, SectionFactory sectionHelper, PhoneUtil phoneUtil) {
      super(errorManager, errorMapper);
      Intrinsics.checkNotNullParameter(errorManager, "errorManager");
      Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(requestRouterToNoticeMapper, "requestRouterToNoticeMapper");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      Intrinsics.checkNotNullParameter(sectionHelper, "sectionHelper");
      Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
      this.repository = repository;
      this.requestRouterToNoticeMapper = requestRouterToNoticeMapper;
      this.resourceProvider = resourceProvider;
      this.sectionFactory = sectionHelper;
      this.navigationTargetResolver = new NavigationTargetResolver(new ActionIntentBuilder(), new ActionFragmentResolver(), repository, phoneUtil);
      this.isRedirectNoticeClicked = new SingleLiveEvent2<>();
      this.deeplinkPath = new SingleLiveEvent2<>();
      this.navigationEvent = new SingleLiveEvent2<>();
      this.userAction = new SingleLiveEvent2<>();
      this.asyncAction = new SingleLiveEvent2<>();
      this.supportEmailEntity = new SingleLiveEvent2<>();
      this.message = new SingleLiveEvent2<>();
      this.error = new SingleLiveEvent2<>();
      this.noticeFormatter = new NoticeFormatter(resourceProvider);
      this.popupNoticeEntity = new MutableLiveData<>();
      // With structural equality, writing an equal state does not notify readers. Both holders
      // start as EmptyField, so they agree before the first setUiState.
      this.textFieldState = SnapshotStateKt.mutableStateOf(TextFieldState.EmptyField.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.state = StateFlowKt.MutableStateFlow(TextFieldState.EmptyField.INSTANCE);
      // No replay and no extra buffer with SUSPEND: each emit waits until the collector launched
      // below has taken the action, and an emit made while nothing collects is lost.
      this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
      // The screen emits its actions on eventFlow; they are handled for as long as the model lives.
      FlowKt.launchIn(FlowKt.onEach(this.eventFlow, (action, continuation) -> {
         // onEach handles the collected actions one at a time, in the order they were emitted.
         this.onAction(action);
         return Unit.INSTANCE;
      }), BubblesScreenState.scopeOf(this));
   }

   public final TextFieldState getUiState() {
      // Reads the Compose copy; the cast holds as long as writes go through setUiState or the
      // constructor.
      return (TextFieldState)this.textFieldState.getValue();
   }

   /**
    * An empty value gets only the empty-field message, and the forbidden-character check is
    * skipped. Any error sets the hint, marks the field invalid, launches ValidationJob and
    * suppresses error. error fires only when there is no error.
    */
   public final void validateNotes() {
      // Stays true only when no error text was produced, and decides whether error fires at the
      // end.
      boolean shouldClear = true;
      String value = this.getUiState().getValue();
      String errorText;
      if (value.length() == 0) {
         errorText = this.resourceProvider.getString(R.string.notes_error_text);
      } else {
         // Characters that notes may not contain.
         Collection forbidden = SequencesKt.toList(SequencesKt.map(new Regex("[&/<>{}|~]").findAll(value, 0), MatchResult::getValue));
         if (!forbidden.isEmpty()) {
            // Each match is one character, kept in order and with duplicates: "a<b&c<" yields [<,
            // &, <], joined as "< & <". A limit of -1 turns truncation off, so the "..." suffix is
            // never used.
            String joined = CollectionsKt.joinToString(forbidden, " ", "", "", -1, "...", null);
            String format = this.resourceProvider.getString(R.string.doctor_request_forbidden_notes_error_message);
            Intrinsics.checkNotNullExpressionValue(format, "resourceProvider.getStri…dden_notes_error_message)");
            // The joined characters fill the single placeholder of the resource string, formatted
            // with the default locale.
            errorText = String.format(format, new Object[]{joined});
         } else {
            // Non-empty text without forbidden characters passes with an empty error text.
            errorText = "";
         }
      }

      Intrinsics.checkNotNullExpressionValue(errorText, "errorText");
      boolean errorTextIsNotEmpty = errorText.length() > 0;
      if (errorTextIsNotEmpty) {
         TextFieldState state = this.getUiState();
         Objects.requireNonNull(state);
         // The hint is replaced before the field is marked invalid, and both writes go to whatever
         // state getUiState returns at this moment.
         state.hintState.setValue(errorText);
         this.getUiState().validState.setValue(Boolean.FALSE);
         // Started only after the hint and validity writes, in the same scope that runs the action
         // collector.
         BuildersKt.launch(BubblesScreenState.scopeOf(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidationJob(this, null));
         shouldClear = false;
      }

      if (shouldClear) {
         this.error.setValue(null);
      }

   }

   /**
    * Each target type feeds its own event; target types not listed here have no effect.
    */
   public final void handleEvent(NavigationTarget event) {
      if (event instanceof NavigationTarget.BackTarget) {
         this.isRedirectNoticeClicked.setValue(null);
      } else if (event instanceof NavigationTarget.ContentTarget) {
         String key = ((NavigationTarget.ContentTarget)event).key;
         ErrorDialogAction action = ErrorDialogAction.EXIT_ACTIVITY;
         ContentItem content = this.repository.getItemByKey(key);
         ContentType type = content.contentType;
         // Ordinal lookup through SwitchMaps: the first three content type ordinals give 1, 2 and
         // 3. Any later ordinal gives 0 and a null type gives -1, and both of those fall to the
         // empty default branch.
         int i = type == null ? -1 : SwitchMaps.CONTENT_TYPE[type.ordinal()];
         switch (i) {
            case 1:
               String contentKey = content.contentItemKey;
               if (contentKey != null) {
                  this.supportEmailEntity.setValue(contentKey);
               } else {
                  // Without an item key, the error is reported with EXIT_ACTIVITY and no event
                  // fires.
                  this.handleError(new TechnicalException("Content item key is null, ContentItem:" + content), action);
               }
               break;
            case 2:
            case 3:
               try {
                  // If the mapper throws EssentialParamMissingException, popupNoticeEntity keeps
                  // its previous value and the error is reported with EXIT_ACTIVITY.
                  this.popupNoticeEntity.setValue(this.requestRouterToNoticeMapper.apply(content));
               } catch (EssentialParamMissingException e) {
                  this.handleError(e, action);
               }
               break;
            default:
               break;
         }
      } else if (event instanceof NavigationTarget.DeepLinkTarget) {
         this.navigationEvent.setValue(((NavigationTarget.DeepLinkTarget)event).url);
      } else if (event instanceof NavigationTarget.AppModuleTarget) {
         this.userAction.setValue(((NavigationTarget.AppModuleTarget)event).action);
      } else if (event instanceof NavigationTarget.InnerScreenTarget) {
         this.asyncAction.setValue(((NavigationTarget.InnerScreenTarget)event).screenId);
      }
   }

   /**
    * Builds the question field from content "2014". It throws TechnicalException when that item's
    * answer list is null or has no answer with text, and an empty list counts as having none. With
    * answers "" and "Yes", the loop stops at "Yes" and the field is built.
    */
   public final TextFieldState createState(DoctorEntity doctorInfo) {
      ContentItem item = this.repository.getItemByKey("2014");
      List<ContentItem.Answer> answers = item.answers;
      if (answers == null) {
         throw new TechnicalException("Content with id 2014 answer list is null.");
      }

      // At least one answer must have text.
      boolean allEmpty = true;
      if (!answers.isEmpty()) {
         Iterator<ContentItem.Answer> iterator = answers.iterator();
         while (iterator.hasNext()) {
            if (iterator.next().text.length() != 0) {
               allEmpty = false;
               break;
            }
         }
      }

      if (allEmpty) {
         throw new TechnicalException("Content with id 2014 answer list items is empty.");
      }
      return new TextFieldState.ContentField(doctorInfo, item, null, 4, null);
   }

   /**
    * Observers of popupNoticeEntity receive null after this call and must accept it.
    */
   public final void clearNavigation() {
      this.popupNoticeEntity.setValue(null);
   }

   public final void setUiState(TextFieldState newState) {
      // The Compose state is written before the flow, so a flow collector that calls getUiState
      // already sees the new state.
      this.textFieldState.setValue(newState);
      this.state.setValue(newState);
   }

   /**
    * QUESTION shows the answer options of content "2014" with a text field, TEST an email field
    * with a text field. REFERRAL's spinner content has no source here, so its field stays empty.
    */
   public final void initScreenContent(NoticeKind screen, DoctorEntity doctorInfo) {
      // If createState throws, neither holder changes and the exception leaves this method.
      if (screen == NoticeKind.QUESTION) {
         this.setUiState(this.createState(doctorInfo));
      } else if (screen == NoticeKind.TEST) {
         // The doctor field starts with empty text.
         this.setUiState(new TextFieldState.DoctorField(doctorInfo, ""));
      }
   }

   /**
    * Text and spinner changes update the shown field; OnDismiss is the submit button, which
    * validates the notes.
    */
   public final void onAction(ListAction action) {
      // Read once, so every branch acts on the state that was current when the action arrived.
      TextFieldState uiState = this.getUiState();
      if (action instanceof ListAction.ViewAction.OnTextChanged) {
         // Text changes go to the current field, whatever its state type.
         uiState.valueState.setValue(((ListAction.ViewAction.OnTextChanged) action).newText);
      } else if (action instanceof ListAction.ViewAction.OnSpinnerItemSelected && uiState instanceof TextFieldState.SpinnerEntryField) {
         ((TextFieldState.SpinnerEntryField) uiState).spinnerUiEntity.selectedIndex.setValue(((ListAction.ViewAction.OnSpinnerItemSelected) action).index);
      } else if (action instanceof ListAction.ViewAction.OnDismiss) {
         // Validation reads the value stored by earlier OnTextChanged actions.
         this.validateNotes();
      }
   }

   public static enum NoticeKind {
      REFERRAL,
      QUESTION,
      TEST;

      private NoticeKind() {
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   // Maps each content type ordinal to the branch taken in handleEvent.
   public static final class SwitchMaps {
      /**
       * Indexed by ContentType ordinal; every ordinal past the third keeps 0.
       */
      public static final int[] CONTENT_TYPE;

      static {
         int[] kinds = new int[NoticeKind.values().length];
         kinds[0] = 1;
         kinds[1] = 2;
         kinds[2] = 3;
         int[] types = new int[ContentType.values().length];
         types[0] = 1;
         types[1] = 2;
         types[2] = 3;
         CONTENT_TYPE = types;
      }
   }
}
