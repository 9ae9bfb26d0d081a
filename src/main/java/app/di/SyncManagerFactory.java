/*
 * Assembles a LogFileHolder from six provided collaborators: the Application, an EventTracker, an
 * EncryptedFileCreator, a GetAuthenticatedUser, a GetAuthenticatedUserFamilyMembersInfo and a
 * FileNameRecordMapper. Each get() first resolves all six providers in field order, then
 * null-checks the HttpModule, then calls the constructor. As a result, every dependency is created
 * before a null module is detected.
 */
package app.di;

import android.app.Application;

import app.crypto.EncryptedFileCreator;
import app.filename.FileNameRecordMapper;
import javax.inject.Provider;
import app.logfile.LogFileHolder;
import ui.components.EventTracker;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import java.util.Objects;

public final class SyncManagerFactory implements Provider {
  public final HttpModule module;
  public final Provider<Application> applicationProvider;
  /**
   * The ordinal field names follow the constructor's parameter order after the Application, from
   * EventTracker through FileNameRecordMapper.
   */
  public final Provider<EventTracker> firstProvider;
  public final Provider<EncryptedFileCreator> secondProvider;
  public final Provider<GetAuthenticatedUser> thirdProvider;
  public final Provider<GetAuthenticatedUserFamilyMembersInfo> fourthProvider;
  public final Provider<FileNameRecordMapper> fifthProvider;

  public SyncManagerFactory(HttpModule module, Provider<Application> applicationProvider,
      Provider<EventTracker> firstProvider,
      Provider<EncryptedFileCreator> secondProvider,
      Provider<GetAuthenticatedUser> thirdProvider,
      Provider<GetAuthenticatedUserFamilyMembersInfo> fourthProvider,
      Provider<FileNameRecordMapper> fifthProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override public Object get() {
    HttpModule module = this.module;
    Application application = applicationProvider.get();
    EventTracker tracker = firstProvider.get();
    EncryptedFileCreator fileCreator = secondProvider.get();
    GetAuthenticatedUser authenticatedUser = thirdProvider.get();
    GetAuthenticatedUserFamilyMembersInfo familyMembersInfo = fourthProvider.get();
    FileNameRecordMapper recordMapper = fifthProvider.get();
    Objects.requireNonNull(module);
    // The arguments are positional and mirror the field order; any reordering must follow the
    // parameter order of the LogFileHolder constructor.
    return new LogFileHolder(application, tracker, fileCreator, authenticatedUser,
        familyMembersInfo, recordMapper);
  }
}
