/*
 * Lists the print behaviours that an obligation status can take, each paired with its label
 * string.
 */
package app.casework;

public enum PrintOption {

    PRINT("Print"),
    PRINT_PRROVIDERCHANGEDISABLED("Print_ProviderChangeDisabled"),

    PRINTDISABLED("PrintDisabled"),

    COMFIRMBEFORPRINT("ConfirmBeforePrint"),
    COMFIRMBEFORPRINT_PRROVIDERCHANGEDISABLED("ConfirmBeforePrint_ProviderChangeDisabled"),
    MESSAGEONLY("MessageOnly"),
    MESSAGEONLY_PRROVIDERCHANGEDISABLED("MessageOnly_ProviderChangeDisabled"),
    MESSAGEBEFORECREDITCARDPAYMENT("MessageBeforeCreditCardPayment"),
    MESSAGEBEFORECREDITCARDPAYMENT_PRROVIDERCHANGEDISABLED("MessageBeforeCreditCardPayment_ProviderChangeDisabled");



    /**
     * The field is not final, so assigning it changes the label of that constant everywhere in the
     * process.
     */
    public String label;


    PrintOption(String label) {
        this.label = label;
    }

}
