package com.esri.sde.sdk.pe.engine;

/**
 * This class stores information about a vertical transformation method.
 * The objects have a name, code, type, and an authority.
 */
public final class PeVTMethod extends PeObject
{
	private PeHeader mHdr;			  //Info about name, code, type
	private PeAuthority mAuthority;   //Definition authority
	
	/**
	 * A null function here makes the getters fall back to PeVTMethList on each call.
	 */
	PeVTMethodFunction mForward;
	PeVTMethodFunction mInverse;
	PeVTConstFunction mVTconstfunc;
	
	/**
	 * Trash the name, definition and storage.  Once this is done, the
	 *  object is no longer functional
	 */
	@Override
	public void Delete()
	{
		mHdr.Delete();  mHdr = null;
		// The Delete is guarded, but the following null assignment runs unconditionally.
		if (mAuthority != null) 
                    mAuthority.Delete(); 
                mAuthority = null;
		mForward   = null;
		mInverse   = null;
		mVTconstfunc     = null;
    }

	PeVTMethod()
	{
		init();
	}
	
	/**
	 * Create a name-only VTMethod, built-in name and definition copied.
	 *
	 * @param name String value to be used for the objects name.
	 * @throws PeProjectionException will be thrown for names that are not
     * in the built-in list
	 */
	public PeVTMethod(String name) throws PeProjectionException
	{
		// The raw name must be in the built-in list before any synonym lookup; otherwise nothing
		// is initialized.
		if (PeVTMethList.getEntry(name)==null)
			throw new PeProjectionException("PeVTMethod()",307);
		
		init();
		mHdr.setName(PeSynonym.lookup(name,PeVTMethodSyns.getList()));
		mHdr.setStatus(1);
		// This runs after the header name is set, so the list sees the final name when filling the
		// functions.
		PeVTMethList.fillVTMethod(this);
	}
	
	/**
	 * create a complete object specifying built-in parameters.
	 *
	 * @param ininame	input string value to be used for the name of the object.
	 * @param forward	PeVTMethodFunction function to be used as function to
	 * convert forward.
	 * @param inverse	 PeVTMethodFunction function to be used as function to
	 * convert inverse.
	 * @param vtconstfunc	support function for the method
	 * @throws PeProjectionException will be thrown for a too long name or
	 * null functions
	 */
	PeVTMethod(String ininame, PeVTMethodFunction forward, PeVTMethodFunction inverse,
		          PeVTConstFunction vtconstfunc) throws PeProjectionException
	{
        // Names of 64 characters or more are rejected; a null name passes this check.
        if (ininame!=null && ininame.length() >= 64) 
            throw new PeProjectionException("PeVTMethod()",354);
		
		// Forward and inverse are mandatory, while vtconstfunc may be null.
		if (forward==null || inverse==null)
			throw new PeProjectionException("PeVTMethod()",340);

		init();
		mHdr.setName(PeSynonym.lookup(ininame,PeVTMethodSyns.getList()));
		mHdr.setStatus(1);
		mAuthority = null;
		mForward   = forward;
		mInverse   = inverse;
		mVTconstfunc     = vtconstfunc;
	}
	
	/**
	 * Instantiate a VTMethod object from a well-known text
	 * string.
	 *
     * @param wktVTMethod string
	 * @return object return a PeVTMethod object
	 * @throws PeProjectionException will be thrown if the string is null
     * or the tokenList parsing fails
	 */
    public static PeVTMethod fromString(String wktVTMethod) throws PeProjectionException
    {
        if(wktVTMethod==null){
            throw new PeProjectionException("PeVTMethod.fromString()", 
                    456);
        }
        PeTokenList tokenList = new PeTokenList();
        if(tokenList.parse(wktVTMethod,"vtmethod")!=0){
            throw new PeProjectionException("PeVTMethod.fromString()", 
            tokenList.getErrCode(), tokenList.getErrMsg());
        }
        PeVTMethod pVTMethod = new PeVTMethod();
        pVTMethod.parse(tokenList, 0);
        tokenList.Delete();
        return pVTMethod;
    }
	
	private void init()
	{
		mHdr = new PeHeader(1048576);
		mAuthority = null;
		mForward   = null;
		mInverse   = null;
		mVTconstfunc     = null;
	}
	
	/**
	 * Copy the object. The header and authority are cloned, the functions
	 * are shared.
	 * @return an object copy of the current PeVTMethod object.
	 */
	@Override
	public PeObject clone()
	{
		PeVTMethod clone = new PeVTMethod();

		// The function references are shared; only the header and authority are copied.
		clone.mForward   = mForward;
		clone.mInverse   = mInverse;
		clone.mVTconstfunc     = mVTconstfunc;
		clone.mHdr       = mHdr.clone();
		
		clone.mAuthority = (mAuthority==null)
			             ? null
						 : (PeAuthority)mAuthority.clone();
		return clone;
	}
	
	void fill(PeVTMethodFunction forward, PeVTMethodFunction inverse, PeVTConstFunction vtconstfunc)
	{
		// Any argument may be null, in which case the getters fall back to PeVTMethList.
		this.mForward   = forward;
		this.mInverse   = inverse;
		this.mVTconstfunc     = vtconstfunc;
	}
	
	/**
	 * get the Authority object.
	 * @return PeAuthority object related to this object instance.
	 */
	@Override
	public PeAuthority getAuth()
	{
		// The authority is built lazily from the header code and cached; a failed build leaves it
		// null so the next call retries.
		if (mAuthority!=null)
			return mAuthority;
		if (this.getCode()<=0)
			return null;
		try
		{
			mAuthority = new PeAuthority(mHdr);
		}
		catch (PeProjectionException ex)
		{
			mAuthority = null;
		}
		return mAuthority;
	}
	
	/**
	 * Get the object code.
	 * @return int returns the object's code.
	 */
	@Override
	public int getCode()
	{
		return mHdr.getCode();
	}
	
	/**
	 * Fills the given array with the VTMethod's default parameters.
	 *
	 * @param parameters	  PeParameter[16] values to be assigned the method's
	 * parameters.  Although it is declared as an array 16 long, the actual
	 * number of parameters set is dependent on the number of parameters that
	 * the VTMethod uses.
	 * @return	 the result of the method's defaults function, 0 if it has
	 * none, or -1 if the array is null or not 16 long.
	 */
	public int getDefaults(PeParameter[] parameters)
	{
		int result = 0;
		// The array must be exactly 16 long; otherwise nothing is touched and -1 is returned.
		if (parameters!=null && parameters.length==16)
		{
			// All slots are cleared first, so slots the defaults function does not fill stay null.
			for (int n=0; n<16; n++)
				parameters[n] = null;
			
			PeVTDefaultsFunction  func = PeVTMethList.getDefaultsFunc(this);
			if (func!=null)
				result = func.func(parameters);
		}
		else
			result = -1;
		return result;
	}
	
	PeVTMethodFunction getForward()
	{
		// A stored function takes precedence over the built-in list entry for this method.
		return (mForward != null)
			   ? mForward
			   : PeVTMethList.getForward(this);
	}
	
	PeVTMethodFunction getInverse()
	{
		return (mInverse !=null)
			   ? mInverse
			   : PeVTMethList.getInverse(this);
	}
	
	/**
	 * get the PeVTMethod object's name
	 * @return String represents the method's name string.
	 */
	@Override
	public String getName()
	{
		return mHdr.getName();
	}
	
	/**
	 * Get the objects status
	 * @return int object status flag.
	 */
	@Override
	public int getStatus()
	{
		return mHdr.getStatus();
	}
	
	/**
	 * Get the object type
	 * @return int returns the object type flags
	 */
	@Override
	public int getType()
	{
		return mHdr.getType();
	}
	
	PeVTConstFunction getVTConstFunc()
	{
		return (mVTconstfunc !=null)
			   ? mVTconstfunc
			   : PeVTMethList.getVTconstfunc(this);
	}
	
	/**
	 * Return true if two PeVTMethod objects are identical.
	 * @param vtmethod  PeObject real object is expected to be a PeVTMethod.
	 * @return boolean true if the two objects are identical, false if they
	 *   are not.
	 */
	@Override
	public boolean isEqual(PeObject vtmethod)
	{
		return (vtmethod==null || !(vtmethod instanceof PeVTMethod))
			   ? false
			   : this.isEqual((PeVTMethod)vtmethod);
	}
	
	/**
	 * Return true if two PeVTMethod objects are identical.
	 * @param vtmethod	PeVTMethod object to be compared to.
	 * @return boolean true if the two objects are identical, false if they
	 *   are not.
	 */
	public boolean isEqual(PeVTMethod vtmethod)
	{
		// Only the name is compared; functions, code and authority are ignored.
		boolean result = (vtmethod==null)
			             ? false
						 : true;
		if (result)
			result = PeString.equals(this.getName(),vtmethod.getName());
		
		return result;
	}
	
	/**
	 * This function parses the input tokenList object,
	 * filling this method object to match the information.
	 *
	 * @param tokenList	PeTokenList object containing the tokens to be used for
	 * object creation.
	 * @param index	index value to the current token set to parse.
	 * @return index value of the token after the parsed ones.
	 * @throws PeProjectionException will be thrown for parsing
	 * errors.
	 */
	int parse(PeTokenList tokenList, int index) throws PeProjectionException
	{
			if (index >= tokenList.getSize())
				throw new PeProjectionException("PeVTMethod.parse()",462,
					                                                     PeConvert.itoa(index));
			
			//Validate tokenizer entry for vtmethod object
			int level = tokenList.getLevel(index);

			// last becomes one past the vtmethod's subtree, meaning the first token not deeper
			// than the keyword.
			int last  = index+1;
			while (last < tokenList.getSize() && tokenList.getLevel(last) > level)
				last++;
			
			// At least the keyword and the method name are required.
			if (last-index < 2)
				throw new PeProjectionException("PeVTMethod.parse()",459);
			
			String str = tokenList.getString(index++);
			if (!PeString.equals(str,"vtmethod"))
					throw new PeProjectionException("PeVTMethod.parse()",466,"vtmethod");
			
			// The method name must be a direct child of the keyword.
			if (tokenList.getLevel(index) > level+1)
				throw new PeProjectionException("PeVTMethod.parse()",465);
			
            String method    = null;
            PeAuthority authority = null;
			
			method = tokenList.getString(index++);
			// Only one authority child is accepted; other children are skipped together with their
			// nested tokens.
			while (index < last)
			{
				if (tokenList.getLevel(index) < level+1)
					throw new PeProjectionException("PeVTMethod.parse()",460);
				
				str = tokenList.getString(index);
				if (PeString.equals(str,"authority"))
				{
					if (authority != null)
							throw new PeProjectionException("PeVTMethod.parse()",403);
					
					authority = new PeAuthority();
					index = authority.parse(tokenList, index);
				}
				else
				{
					int test =  index+1;
					//find next sibling
					for (; test < last && tokenList.getLevel(test) > tokenList.getLevel(index); test++) ;
					index = test;
				}
			}
			
			//OK we get here, set elements in object
			mHdr.setName(PeSynonym.lookup(method,PeVTMethodSyns.getList()));
			mHdr.setStatus(2);
			mAuthority = authority;
			// The functions are looked up only after the header holds the normalized name.
			PeVTMethList.fillVTMethod(this);
			// Returns the index after this element, so the caller can continue with the next
			// sibling.
			return last;
	}
	
	/**
	 * Assign the input Authority object to the source object.
	 *
	 * @param authority the input Authority object.
	 */
	@Override
	public void setAuth(PeAuthority authority)
	{
		if (mAuthority != null)
			mAuthority.Delete();
		
		mAuthority = authority;
	}
	
	/**
	 * Set or update the source object's code.
	 * @param code the object's integer code.
	 * @param codestr name or number code for the object.
	 * @param authver authority version for the object, or null.
	 */
	@Override
	public void setCode(int code, String codestr, String authver)
	{
	     mHdr.setCode(code,codestr,authver);
	}
	
	
	/**
	 * Set the object's status value.
	 *
	 * @param status  int the object's status
	 */
	@Override
	public void setStatus(int status)
	{
		  mHdr.setStatus(status);
	}
	
	/**
	 * get the object's formatted string representation.
	 * @return String formatted well known text string representation
	 */
	@Override
	public String toString()
	{
		return toString(0);
	}
	
	/**
	 * get the object's formatted string representation.
	 * @return String formatted well known text string representation
	 */
	@Override
	public String toString(int flags)
	{
		PeAuthority authority = null;
		
		// Bit 2 passes the flags on to the authority unchanged. Bit 1 alone includes the authority
		// but clears bits 1 and 2 first, so flags 1 reach the authority as 0.
		if ((flags&2)!=0)
			authority = this.getAuth();
		else
			if ((flags&1)!=0)
			{
				authority = this.getAuth();
				flags &= ~3;
			}
		
		StringBuilder result = new StringBuilder();
		result.append("vtmethod".toUpperCase())
			  .append("[\"").append(getName()).append("\"");
		if (authority!=null)
			result.append(",").append(authority.toString(flags));
		result.append("]");
		return result.toString();
	}

}
