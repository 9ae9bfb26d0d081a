/*
 * Blocks a set of views for a fixed time after an action. In BLOCK mode blockButtons disables
 * every view and a runnable posted to the app handler re-enables them after mBlockTime ms; in
 * CLICK_DISABLE mode the views stay enabled and callers poll isElementsAvailible, which turns true
 * once more than mBlockTime ms have passed since the last blockButtons.
 */
package com.vc.model;

import android.view.View;

import com.vc.app.App;

public class ButtonsBlocker {

    private BlockType mBlockType = BlockType.BLOCK;
    private View[] mViewArr;
    private long mBlockTime;
    private Runnable unblockRunnable = new Runnable() {
		
		@Override
		public void run() {
			setButtonsEnabled(true);
		}
	};
	private long mLastBlockStartTime = 0; 
	
    public enum BlockType{
        BLOCK, 
    	CLICK_DISABLE,
    };
	
	public ButtonsBlocker(BlockType blockType, long blockTime) {
		mBlockType = blockType;
		mBlockTime = blockTime;
	}
	
	public void setViewArr(View[] arr){
		mViewArr = arr;
		switch (mBlockType) {
		case BLOCK:
			
			break;

		case CLICK_DISABLE:

			break;
		}
	}
    
    /**
     * Always false in BLOCK mode; for CLICK_DISABLE with 500 ms, a block at t=1000 makes elements
     * available from t=1501.
     */
    public boolean isElementsAvailible(){
    	switch (mBlockType) {
		case BLOCK:
			return false;
		case CLICK_DISABLE:
			return System.currentTimeMillis() - mLastBlockStartTime > mBlockTime;
    
		}
    	return false;
    }
    
    public void blockButtons(){
    	
    	mLastBlockStartTime = System.currentTimeMillis();
		switch (mBlockType) {
		case BLOCK:
			setButtonsEnabled(false);
			break;

		case CLICK_DISABLE:
			
			break;
		}
		App.getHandler().postDelayed(unblockRunnable, mBlockTime);
    }
	
    private void setButtonsEnabled(boolean state){
    	switch (mBlockType) {
		case BLOCK:
			if(mViewArr != null){
				for(int i =0; i < mViewArr.length; i++){
					try{
						mViewArr[i].setEnabled(state);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			break;

		}
    }
	

}
