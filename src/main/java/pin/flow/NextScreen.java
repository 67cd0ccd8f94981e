/*
 * Lists the four screens the flow can move to; State keeps the current one in nextScreen.
 */
package pin.flow;

public enum NextScreen {
   UNBLOCK_CODE,
   PIN,
   OFFLINE,
   DONE;
}
