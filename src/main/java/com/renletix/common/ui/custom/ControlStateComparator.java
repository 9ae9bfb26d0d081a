package com.renletix.common.ui.custom;

import com.renletix.common.state.ControlState;

import java.util.Comparator;

/**
 * Orders control states by their top coordinate, smallest first, so sorting lists them from top to
 * bottom. isAsync does not affect compare.
 */
public class ControlStateComparator implements Comparator<ControlState>{

	boolean isAsync = false;
	
	public ControlStateComparator(boolean isAsync){
		this.isAsync = isAsync;
	}


	public boolean isAsync() {
		return isAsync;
	}

	public void setAsync(boolean isAsync) {
		this.isAsync = isAsync;
	}

	@Override
	public int compare(ControlState lhs, ControlState rhs) {

		int result= lhs.getTop() - rhs.getTop(); 

            return result;
    }
	
	

}
