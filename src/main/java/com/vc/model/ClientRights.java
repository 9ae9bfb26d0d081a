/*
 * Decodes the integer rights mask reported by the native layer into one immutable boolean per
 * capability. currentRights reads the mask through the JNI manager and builds a new snapshot on
 * each call, while DEFAULT_RIGHTS uses a fixed mask. Every flag is set in the constructor through
 * checkRight, and printRightInfo and toString print the mask as 32-bit binary to show which bits
 * drove each result.
 */
package com.vc.model;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.log.TraceHelper;

public class ClientRights {
    private static final boolean PRINT_LOG = false;
    private static final String TAG = ClientRights.class.getSimpleName();
    
    public static final int CLIENT_TYPE_FORBIDDEN = 0;
    public static final int CLIENT_TYPE_TRUE_CONF = 1;
    public static final int CLIENT_TYPE_ADVISOR = 2;

    /**
     * Single-bit flags like this one are tested with checkRight(mask), so the matching boolean is
     * true only when that bit is set.
     */
    public static final int UR_CAN_LOGIN = 0x00000010;

    /**
     * A four-bit field rather than a flag: rights & 0xF holds the client type, which is compared
     * with the CLIENT_TYPE values.
     */
    public static final int UR_CLIENT_TYPE = 0x0000000F;
    public static final int UR_COMM_MULTI = 0x00000020;

    public static final int UR_COMM_PASSWORDMULTI = 0x00000040;

    public static final int UR_COMM_CREATEMULTI = 0x00000080;

    public static final int UR_COMM_SEARCHEXISTS = 0x00000100;

    public static final int UR_COMM_EDITAB = 0x00000200;

    public static final int UR_COMM_BROADCAST = 0x00000400;

    public static final int UR_COMM_FILETRANSFER = 0x00000800;

    public static final int UR_COMM_WHITEBOARD = 0x00001000;

    public static final int UR_COMM_SLIDESHOW = 0x00002000;

    public static final int UR_COMM_UPDATEAB = 0x00004000;

    public static final int UR_COMM_CALL = 0x00008000;

    public static final int UR_COMM_APPCALLLOG = 0x00010000;

    public static final int UR_COMM_DSHARING = 0x00020000;

    public static final int UR_COMM_RECORDING = 0x00040000;

    public static final int UR_COMM_EDITGROUP = 0x00080000;

    public static final int UR_COMM_HDVIDEO = 0x00100000;

    public static final int UR_COMM_CHANGEPASSWORD = 0x00200000;

    public static final int UR_COMM_DIALER = 0x00400000;

    public static final int UR_COMM_EDITDIAL = 0x00800000;

    public static final int UR_COMM_MOBILEPROACCOUNT = 0x10000000;

    public static final int UR_COMM_PROACCOUNT = 0x20000000;
    
    /**
     * Built once from the fixed mask of the no-argument constructor; only currentRights reflects
     * the native layer.
     */
    public static final ClientRights DEFAULT_RIGHTS = new ClientRights();
    
    public final int rights;
    public final boolean validClientType;
    public final boolean login;
    public final boolean startMulticonference;
    public final boolean multiconferencePassword;
    public final boolean createMulticonference;
    public final boolean searchFiles;
    public final boolean addOrDeleteContacts;
    public final boolean udpVideoBroadcast;
    public final boolean sendFiles;
    public final boolean useWhiteBoard;
    public final boolean useSlideshow;
    public final boolean editUserNames;
    public final boolean call;
    public final boolean ignoreServerCallHistory;
    public final boolean useDesktopSharing;
    public final boolean recordConference;
    public final boolean editAbGroups;
    public final boolean sendHdVideo;
    public final boolean changePassword;
    public final boolean callToMobileNumbers;
    public final boolean editAbPhoneNumbers;
    public final boolean mobileProAccount;
    public final boolean proAccount;
    
    /**
     * Uses a built-in mask instead of querying the native layer.
     */
    public ClientRights() {
        this(822083569);
    }

    /**
     * rights must be assigned first, because every checkRight call below reads that field.
     */
    private ClientRights(int rights) {
        this.rights = rights;
        // Compares the whole four-bit field with 1: rights 0x31 gives 0x31 & 0xF = 1, true; rights
        // 0x32 gives 2, false.
        validClientType = checkRight(ClientRights.UR_CLIENT_TYPE, ClientRights.CLIENT_TYPE_TRUE_CONF);
        login = checkRight(ClientRights.UR_CAN_LOGIN);
        startMulticonference = checkRight(ClientRights.UR_COMM_MULTI);
        multiconferencePassword = checkRight(ClientRights.UR_COMM_PASSWORDMULTI);
        createMulticonference = checkRight(ClientRights.UR_COMM_CREATEMULTI);
        searchFiles = checkRight(ClientRights.UR_COMM_SEARCHEXISTS);
        addOrDeleteContacts = checkRight(ClientRights.UR_COMM_EDITAB);
        udpVideoBroadcast = checkRight(ClientRights.UR_COMM_BROADCAST);
        sendFiles = checkRight(ClientRights.UR_COMM_FILETRANSFER);
        useWhiteBoard = checkRight(ClientRights.UR_COMM_WHITEBOARD);
        useSlideshow = checkRight(ClientRights.UR_COMM_SLIDESHOW);
        editUserNames = checkRight(ClientRights.UR_COMM_UPDATEAB);
        call = checkRight(ClientRights.UR_COMM_CALL);
        ignoreServerCallHistory = checkRight(ClientRights.UR_COMM_APPCALLLOG);
        useDesktopSharing = checkRight(ClientRights.UR_COMM_DSHARING);
        recordConference = checkRight(ClientRights.UR_COMM_RECORDING);
        editAbGroups = checkRight(ClientRights.UR_COMM_EDITGROUP);
        sendHdVideo = checkRight(ClientRights.UR_COMM_HDVIDEO);
        changePassword = checkRight(ClientRights.UR_COMM_CHANGEPASSWORD);
        callToMobileNumbers = checkRight(ClientRights.UR_COMM_DIALER);
        editAbPhoneNumbers = checkRight(ClientRights.UR_COMM_EDITDIAL);
        mobileProAccount = checkRight(ClientRights.UR_COMM_MOBILEPROACCOUNT);
        proAccount = checkRight(ClientRights.UR_COMM_PROACCOUNT);
    }

    /**
     * Passing the mask as its own expected value requires all bits of the mask to be set: rights
     * 0x30 with mask 0x20 gives 0x20, true.
     */
    private boolean checkRight(int mask) {
        return checkRight(mask, mask);
    }

    /**
     * The debug print runs only when PRINT_LOG is true.
     */
    private boolean checkRight(int mask, int expectedResult) {
        if (PRINT_LOG)
            printRightInfo(rights, mask, expectedResult);
        return (rights & mask) == expectedResult;
    }

    private static void printRightInfo(int rightsValue, int mask, int expectedResult) {
        TraceHelper.printTraceMethodName("Rights value    " + toFullBinaryString(rightsValue) + " " + rightsValue);
        TraceHelper.printTraceMethodName("Rights mask     " + toFullBinaryString(mask) + " " + mask);
        TraceHelper.printTraceMethodName("Rights result   " + toFullBinaryString(rightsValue & mask) + " "
                + (rightsValue & mask));
        TraceHelper.printTraceMethodName("Expected result " + toFullBinaryString(expectedResult) + " "
                + expectedResult);
        TraceHelper.printTraceMethodName("Check result    " + ((rightsValue & mask) == expectedResult));
    }

    /**
     * Integer.toBinaryString drops leading zeros, so the value is left-padded to 32 characters,
     * turning 5 into 29 zeros followed by 101; negative values already have 32 characters and pass
     * unchanged.
     */
    private static String toFullBinaryString(int val) {
        String str = Integer.toBinaryString(val);
        if (str.length() < 32) {
            StringBuilder sb = new StringBuilder(32);
            int count = 32 - str.length();
            for (int i = 0; i < count; ++i) {
                sb.append('0');
            }
            sb.append(str);
            str = sb.toString();
        }
        return str;
    }

    /**
     * Reaches the native manager through the App manager chain; currentRights is its caller.
     */
    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * Each call queries GetRights again and returns a fresh object, so an instance held earlier
     * keeps the rights as they were when it was built.
     */
    public static ClientRights currentRights() {
        return new ClientRights(getJniManager().GetRights());

    }
    
    /**
     * The bit table numbers bits from 0 as least significant: index i prints charAt(31 - i), so
     * entry [4] shows the UR_CAN_LOGIN bit.
     */
    @Override
    public String toString() {
        String rightsStr = toFullBinaryString(rights);
        StringBuilder sb = new StringBuilder();
        sb.append("bits:\n");
        int stringLength = rightsStr.length() - 1;
        for(int i = 0; i < rightsStr.length(); i++) {
            sb.append('[').append(i).append("]\t").append(rightsStr.charAt(stringLength - i)).append('\n');
        }
        
        return "ClientRights [rights=" + rights + ", validClientType=" + validClientType + ", login=" + login
                + ", startMulticonference=" + startMulticonference + ", multiconferencePassword=" + multiconferencePassword
                + ", createMulticonference=" + createMulticonference + ", searchFiles=" + searchFiles
                + ", addOrDeleteContacts=" + addOrDeleteContacts + ", udpVideoBroadcast=" + udpVideoBroadcast
                + ", sendFiles=" + sendFiles + ", useWhiteBoard=" + useWhiteBoard + ", useSlideshow=" + useSlideshow
                + ", editUserNames=" + editUserNames + ", call=" + call + ", ignoreServerCallHistory="
                + ignoreServerCallHistory + ", useDesktopSharing=" + useDesktopSharing + ", recordConference="
                + recordConference + ", editAbGroups=" + editAbGroups + ", sendHdVideo=" + sendHdVideo
                + ", changePassword=" + changePassword + ", callToMobileNumbers=" + callToMobileNumbers
                + ", editAbPhoneNumbers=" + editAbPhoneNumbers + ", mobileProAccount=" + mobileProAccount
                + ", proAccount=" + proAccount + "\n" + sb.toString() + "]";
    }
}
