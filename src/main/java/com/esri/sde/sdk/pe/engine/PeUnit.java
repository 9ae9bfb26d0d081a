package com.esri.sde.sdk.pe.engine;

/**
 * This class represents a Unit. A Unit can be created from a name and a
 * conversion factor, or from its well-known text representation (see
 * {@linkplain #fromString(java.lang.String) fromString}).
 * The parameters are checked when the object is created to ensure that they
 * have valid values.
 * <p>Example:  Get the code for a given unit of measure
 * <pre>{@code
 * PeUnit unit = PeUnit.fromString("unit[\"meter\",1]");
 * int code = unit.getCode();
 * }</pre></p>
 * <p>A Unit may have an {@link PeAuthority}
 * object, which is used to store the definition authority, its code and
 * version.</p>
 * <p>See the comments in the {@link PeObject} superclass for a further 
 * discussion of Authorities.</p>
 */
public final class PeUnit extends PeObject
{
	private PeHeader mHdr;			  //Info about name, code, type
	private PeAuthority mAuthority;   //Definition authority
	
	private double mFactor;

	PeUnit()
	{
		init();
	}

	/**
	 * This is the constructor for the defined unit.  It takes a unit name and 
	 * value factor.
	 *
	 * @param name string value to be used for the defined unit name.
	 * @param factor double value that represents the conversion value for the 
	 * defined unit
	 * @throws PeProjectionException will be thrown if the name is too long or
	 * the factor is not positive
	 */
    public PeUnit(String name, double factor) throws PeProjectionException
    {
        // Names of 64 characters or more are rejected; a null name passes this check.
        if (name!=null && name.length() >= 64) 
            throw new PeProjectionException("PeUnit()",354,name);
		
		// Zero and negative factors are rejected, so every constructed unit has a positive factor.
		if (factor <= 0.0)
			throw new PeProjectionException("PeUnit()",304,PeConvert.dtoa(factor));

		// init() creates the header, so it must run before the name and status are set.
		init();
		mHdr.setName(fixName(name));
		// Status 1 marks a unit built from arguments; parse() sets 2 for one read from text.
		mHdr.setStatus(1);
		mAuthority = null;
		mFactor = factor;
	}
	
	private String fixName(String name)
	{
        // The name goes through the angular synonym list first, and that result then goes through
        // the linear list. A name found in either list comes out in its listed form.
        return PeSynonym.lookup(PeSynonym.lookup(name,PeAngunitSyns.getList()),PeLinunitSyns.getList());
	}
	
    /**
     * Creates a Unit object from a WKT representation
     * @param wktUnit WKT representation
     * @return PeUnit object representing the input WKT
     * @throws PeProjectionException will be thrown if the WKT is not valid or 
     * there is an exception in parsing
     */
    public static PeUnit fromString(String wktUnit) throws PeProjectionException
    {
        if(wktUnit==null){
            throw new PeProjectionException("PeUnit.fromString()", 456);
        }
        PeTokenList tokenList = new PeTokenList();
        // A non-zero return means the tokenizer failed; its error code and message are passed on
        // in the exception.
        if(tokenList.parse(wktUnit,"unit")!=0){
            throw new PeProjectionException("PeUnit.fromString()", 
                    tokenList.getErrCode(), tokenList.getErrMsg());
        }
        PeUnit pUnit = new PeUnit();
        // The unit element must start at token 0.
        pUnit.parse(tokenList, 0);
        tokenList.Delete();
        return pUnit;
    }
	
	private void init()
	{
		mHdr = new PeHeader(768);
		mAuthority = null;
		mFactor = 0.0;
	}
	
	@Override
	public void Delete()
	{
		mHdr.Delete();  mHdr = null;
		// mAuthority is cleared whether or not it was set; only the Delete call depends on the
		// null test.
		if (mAuthority != null) mAuthority.Delete(); mAuthority  = null;
	}
	
	@Override
	public PeObject clone()
	{
		PeUnit clone = new PeUnit();
		clone.mFactor = mFactor;
		// The header and authority are cloned, so deleting the copy leaves this object intact.
		clone.mHdr    = mHdr.clone();
		clone.mAuthority = (mAuthority==null)
			             ? null
						 : (PeAuthority)mAuthority.clone();
		return clone;
	}
	
	@Override
	public PeAuthority getAuth()
	{
		// The authority is built lazily from the header's code and cached. If building fails, null
		// is returned and the next call tries again.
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
	
	/**
	 * Get the conversion factor of the unit.
	 *
	 * @return value of the unit factor
	 */
	public double getUnitFactor()
	{
		return mFactor;
	}
	
	@Override
	public boolean isEqual(PeObject object)
	{
		return (object==null || !(object instanceof PeUnit))
			   ? false
			   : this.isEqual((PeUnit)object);
	}
	
	/**
	 * This method will compare two objects to determine if they are identical.
	 *
	 * @param unit	object to be compared to the current object.
	 * @return	 true if the current object and this one are equal, 
     * false if they are not.
	 */
	public boolean isEqual(PeUnit unit)
	{
		// Equality compares only the name and the factor (via PE_EQ); code, status and authority
		// are ignored.
		boolean result = (unit==null)
			             ? false
						 : true;
		
		if (result)
			result = PeString.equals(this.getName(),unit.getName())
			         && PeMacros.PE_EQ(mFactor,unit.mFactor);
		
		return result;
	}
	
	int parse(PeTokenList tokenList, int index) throws PeProjectionException
	{
			if (index >= tokenList.getSize())
				throw new PeProjectionException("PeUnit.parse()",462,
					                                                     PeConvert.itoa(index));
			
			//Validate tokenizer entry for unit object
			int level = tokenList.getLevel(index);

			// last ends up at the first token whose level is not deeper than the unit keyword.
			// That is one past the unit's own subtree.
			int last  = index+1;
			while (last < tokenList.getSize() && tokenList.getLevel(last) > level)
				last++;
			
			// At least three tokens are required: the keyword, the name and the factor.
			if (last-index < 3)
				throw new PeProjectionException("PeUnit.parse()",459);
			
			String str = tokenList.getString(index++);
			if (!PeString.equals(str,"unit"))
					throw new PeProjectionException("PeUnit.parse()",466,"unit");
			
			// The name must be a direct child of the keyword, not nested deeper.
			if (tokenList.getLevel(index) > level+1)
				throw new PeProjectionException("PeUnit.parse()",465);
			
            String name    = null;
            PeAuthority authority = null;
            double factor  = 0.0;
			
			name = tokenList.getString(index++);
			// The third token is the factor and must parse to a positive value.
			factor = PeConvert.atod(tokenList.getString(index++));
			if (factor <= 0.0)
				throw new PeProjectionException("PeUnit.parse()",422,PeConvert.dtoa(factor));
			
			// Remaining children are scanned: an authority is parsed, and any other element is
			// skipped along with its nested tokens.
			while (index < last)
			{
				if (tokenList.getLevel(index) < level+1)
					throw new PeProjectionException("PeUnit.parse()",460);
				
				str = tokenList.getString(index);
				if (PeString.equals(str,"authority"))
				{
					// Only one authority element is allowed per unit.
					if (authority != null)
							throw new PeProjectionException("PeUnit.parse()",403);
					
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
			mHdr.setName(fixName(name));
			mHdr.setStatus(2);
			mAuthority = authority;
			mFactor = factor;
			// Returns the index just past this unit, so a caller can continue with the next
			// sibling.
			return last;
	}
	
	@Override
	public void setAuth(PeAuthority inauth)
	{
		// Any previous authority is deleted, and the passed object is stored as-is.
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
	
	/**
	 * Set the type of the object's header.
	 *
	 * @param intyp type value to set
	 */
	public void setType(int intyp)
	{
		mHdr.setType(intyp);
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
		
		// Bit 2 includes the authority and passes the flags on unchanged. Bit 1 alone includes it
		// but clears bits 1 and 2 first, so flags 1 reach the authority as 0.
		if ((pflgs&2)!=0)
			authority = this.getAuth();
		else
		if ((pflgs&1)!=0)
		{
			authority = this.getAuth();
			pflgs &= ~3;
		}
		
		StringBuilder result = new StringBuilder();
		result.append("unit".toUpperCase());
		// The output has the form UNIT["meter", followed by the factor text from dtoa, then an
		// optional authority and a closing bracket.
		result.append("[\"").append(getName()).append("\",").append(PeConvert.dtoa(mFactor));
		if (authority!=null)
			result.append(",").append(authority.toString(pflgs));
		result.append("]");
		return result.toString();
	}

}
