package com.esri.sde.sdk.pe.engine;

/**
 *  This class stores information about the vertical datum. It has a name, code,
 *  type, and authority.
 */
public final class PeVDatum extends PeHVDatum
{
	private PeHeader mHdr; 		   //Info about name, code, type
	private PeAuthority mAuthority;  //Definition authority
	
	PeVDatum()
	{
		init();
	}
	
	/**
	 * This is the constructor for the vertical datum.  It takes a vertical
	 * datum name.
	 *
	 * @param name string value to be used for the vertical datum name.
	 * @throws PeProjectionException will be thrown if the name is too long
	 */
    public PeVDatum(String name) throws PeProjectionException
	{
        // Names of 64 characters or more are rejected; a null name passes this check.
        if (name!=null && name.length() >= 64) 
            throw new PeProjectionException("PeUnit()",354,name);

		init();
		// The name is normalized through the vertical datum synonym list.
		mHdr.setName(PeSynonym.lookup(name,PeVDatumSyns.getList()));
		// Status 1 marks a datum built from a name; parse() sets 2.
		mHdr.setStatus(1);
	}
	
	/**
	 * Instantiate a Vertical Datum object from a well-known text
	 * string.
	 *
     * @param wktVDatum string
	 * @return object return a PeVDatum object
	 * @throws PeProjectionException will be thrown if the string is null
     * or the tokenList parsing fails
	 */
    public static PeVDatum fromString(String wktVDatum) throws PeProjectionException
    {
        if(wktVDatum==null){
            throw new PeProjectionException("PeVDatum.fromString()", 456);
        }
        PeTokenList tokenList = new PeTokenList();
		if(tokenList.parse(wktVDatum,"vdatum")!=0){
            throw new PeProjectionException("PeVDatum.fromString()", tokenList.getErrCode(), tokenList.getErrMsg());
        }
        PeVDatum pVDatum = new PeVDatum();
        pVDatum.parse(tokenList, 0);
        tokenList.Delete();
        return pVDatum;
    }
	
	private void init()
	{
		mHdr = new PeHeader(64);
		mAuthority = null;
	}
	
	@Override
	public void Delete()
	{
		mHdr.Delete();  mHdr = null;
		// mAuthority is cleared unconditionally; only the Delete call depends on the null test.
		if (mAuthority != null) mAuthority.Delete(); mAuthority  = null;
	}
	
	@Override
	public PeObject clone()
	{
		PeVDatum clone = new PeVDatum();
		clone.mHdr = mHdr.clone();
		clone.mAuthority = (mAuthority==null)
			             ? null
						 : (PeAuthority)mAuthority.clone();
		return clone;
	}
	
	@Override
	public PeAuthority getAuth()
	{
		
		// The authority is built lazily from the header code and cached; a failed build returns
		// null and is retried on the next call.
		if (mAuthority!=null)
			return mAuthority;
		
		//No authority can be built without a code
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
	
	@Override
	public int getCode()
	{
		return mHdr.getCode();
	}
	
	@Override
	public String getName()
	{
		return mHdr.getName();
	}
	
	@Override
	public int getStatus()
	{
		return mHdr.getStatus();
	}
	
	@Override
	public int getType()
	{
		return mHdr.getType();
	}
	
	@Override
	public boolean isEqual(PeHVDatum vdat)
	{
		// Both overloads route to the typed comparison; any object that is not a PeVDatum compares
		// unequal.
		return (vdat==null || !(vdat instanceof PeVDatum))
			   ? false
			   : this.isEqual( (PeVDatum)vdat);
	}
	
	@Override
	public boolean isEqual(PeObject vdat)
	{
		return (vdat==null || !(vdat instanceof PeVDatum))
			   ? false
			   : this.isEqual( (PeVDatum)vdat);
	}
	
	/**
	 * This method will compare two objects to determine if they are identical.
	 *
	 * @param vdat	object to be compared to the current object.
	 * @return	true if the current object and this one are equal, false if 
     * they are not.
	 */
	public boolean isEqual(PeVDatum vdat)
	{
		// Only the name is compared; code and authority do not affect equality.
		boolean result = (vdat==null)
			             ? false
						 : true;
		
		if (result)
			result = PeString.equals(this.getName(),vdat.getName());
		
		return result;
	}
	
	int parse(PeTokenList tokenList, int index) throws PeProjectionException
	{
		if (index >= tokenList.getSize())
			throw new PeProjectionException("PeVDatum.parse()",462,
					                                                     PeConvert.itoa(index));
		
		//Validate tokenizer entry for vdatum object
		int level = tokenList.getLevel(index);

		// last becomes one past the vdatum's subtree, meaning the first token not deeper than the
		// keyword.
		int last  = index+1;
		while (last < tokenList.getSize() && tokenList.getLevel(last) > level)
			last++;

		// At least the keyword and the name are required.
		if (last-index < 2)
			throw new PeProjectionException("PeVDatum.parse()",459);

		String str = tokenList.getString(index++);
		if (!PeString.equals(str,"vdatum"))
				throw new PeProjectionException("PeVDatum.parse()",466,"vdatum");

		// The name must be a direct child of the keyword.
		if (tokenList.getLevel(index) > level+1)
			throw new PeProjectionException("PeVDatum.parse()",465);

		PeAuthority authority = null;
		String name = tokenList.getString(index++);
        
		// Only one authority child is accepted; other children are skipped along with their nested
		// tokens.
		while (index < last)
		{
			if (tokenList.getLevel(index) < level+1)
				throw new PeProjectionException("PeVDatum.parse()",460);

			str = tokenList.getString(index);
			if (PeString.equals(str,"authority"))
			{
				if (authority != null)
						throw new PeProjectionException("PeVDatum.parse()",403);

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
		mHdr.setName(PeSynonym.lookup(name,PeVDatumSyns.getList()));
		mHdr.setStatus(2);
		mAuthority = authority;
		// Returns the index after this element, so the caller can parse the next sibling.
		return last;
	}
	
	@Override
	public void setAuth(PeAuthority inauth)
	{
		 if (mAuthority != null) mAuthority.Delete();
		 mAuthority = inauth;
	}
	
	@Override
	public void setCode(int incode, String codestr, String authver)
	{
		 mHdr.setCode(incode,codestr,authver);
	}
	
	
	@Override
	public void setStatus(int instat)
	{
		  mHdr.setStatus(instat);
	}
	
	@Override
	public String toString()
	{
		return toString(0);
	}
	@Override
	public String toString(int pflgs)
	{
		PeAuthority authority = null;
		
		// Bit 2 passes the flags on to the authority unchanged. Bit 1 alone includes the authority
		// but clears bits 1 and 2 before passing them on.
		if ((pflgs&2)!=0)
			authority = this.getAuth();
		else
		if ((pflgs&1)!=0)
		{
			authority = this.getAuth();
			pflgs &= ~3;
		}
		
		StringBuilder result = new StringBuilder();
		result.append("vdatum".toUpperCase())
			  .append("[\"").append(getName()).append("\"");
		if (authority!=null)
			result.append(",").append(authority.toString(pflgs));
		result.append("]");
		return result.toString();
	}

}
