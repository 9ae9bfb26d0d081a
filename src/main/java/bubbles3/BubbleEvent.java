package bubbles3;

/**
 * Bubble Events
 */
public enum BubbleEvent {
  /**
   *  Long click on draggable not Edit mode event
   */
  EVENT_LONG_CLICK_ON_DRAGGABLE_NOT_EDIT_MODE,
  /**
   * Long click on draggable and removable not Edit mode event
   */
  EVENT_LONG_CLICK_ON_DRAGGABLE_AND_REMOVABLE_NOT_EDIT_MODE,
  /**
   *  Long click on draggable and in Edit mode for different bubble event
   */
  EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_DIFFERENT_BUBBLE,
  /**
   *  Long click on draggable Edit mode for same bubble event
   */
  EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_SAME_BUBBLE,
  /**
   * Long click on not draggable Edit mode event
   */
  EVENT_LONG_CLICK_NOT_DRAGGABLE_EDIT_MODE,
  /**
   * Click in Edit mode event
   */
  EVENT_CLICK_EDIT_MODE,
  /**
   * Click not in Edit mode event
   */
  EVENT_CLICK_NOT_EDIT_MODE,
  /**
   * Click outside bubbles event
   */
  EVENT_CLICK_OUT_OF_BUBBLES,
  /**
   * None event
   */
  EVENT_NONE,


}
