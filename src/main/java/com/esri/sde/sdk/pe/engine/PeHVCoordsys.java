package com.esri.sde.sdk.pe.engine;

/**
 * PE: Combines vertcs and other coordinate system(s).
 *
 */

public final class PeHVCoordsys extends PeObject
{

	private PeHeader mHdr;
	private PeAuthority mAuthority;
	private PeMetadata mMetadata;
	private PeCoordsys mCoordsys;
	private PeVertcs mVertcs;

	/**
	 * PeHVCoordsys empty constructor (for internal use only)
	 */
	PeHVCoordsys()
	{
		init();
	}


	/**
	 * PeHVCoordsys constructor
	 * keeps references to the parameters (no copy)
	 *
	 * @param coordsys coordinate system
	 * @param vertcs vertical coordinate system
	 *
	 * @exception PeProjectionException
	 */
	public PeHVCoordsys( PeCoordsys coordsys, PeVertcs vertcs ) throws PeProjectionException
	{
		// At least one of coordsys and vertcs must be non-null; either one alone is accepted.
		if ( coordsys == null && vertcs == null )
			throw new PeProjectionException( "PeHVCoorsys()", 339 );

		init();

		// Constructed objects get status 1; parse and fromString set status 2.
		mHdr.setStatus( 1 );
		mCoordsys = coordsys;
		mVertcs = vertcs;
	}


	/**
	 * PeHVCoordsys constructor
	 * keeps references to the parameters (no copy)
	 *
	 * @param name name
	 * @param coordsys coordinate system
	 * @param vertcs vertical coordinate system
	 *
	 * @exception PeProjectionException
	 */
	public PeHVCoordsys( String name, PeCoordsys coordsys, PeVertcs vertcs ) throws PeProjectionException
	{
		// Names of 64 characters or more are rejected; this check lets a null name through.
		if ( name != null && name.length() >= 64 )
			throw new PeProjectionException( "PeHVCoordsys()", 354, name );

		if ( coordsys == null && vertcs == null )
			throw new PeProjectionException( "PeHVCoordsys()", 339 );

		init();

		// The stored name is the result of the synonym lookup, so getName may differ from the
		// argument.
		mHdr.setName( PeSynonym.lookup( name, PeHVCoordsysSyns.getList() ) );
		mHdr.setStatus( 1 );
		mCoordsys = coordsys;
		mVertcs = vertcs;
	}


	/**
	 * deletes member variables
	 */
	public void Delete()
	{
		// Call at most once: mHdr is set to null below, so a second call throws
		// NullPointerException.
		mHdr.Delete();
		mHdr = null;

		if ( mAuthority != null )
			mAuthority.Delete();
		mAuthority = null;

		if ( mMetadata != null )
			mMetadata.Delete();
		mMetadata = null;

		if ( mCoordsys != null )
			mCoordsys.Delete();
		mCoordsys = null;

		if ( mVertcs != null )
			mVertcs.Delete();
		mVertcs = null;
	}


	/**
	 * initializes the member variables
	 */
	private void init()
	{
		// Each object gets its own new header; the other members stay null until a constructor,
		// parse or setter fills them.
		mHdr = new PeHeader( 16 );
		mAuthority = null;
		mMetadata = null;
		mCoordsys = null;
		mVertcs = null;
	}


	/**
	 * returns a deep copy of the object
	 *
	 * @return copy
	 */
	public PeObject clone()
	{
		PeHVCoordsys protoHVCoordsys = new PeHVCoordsys( );

		// Replaces the header created by the empty constructor; each non-null member is replaced
		// by its clone() and null members stay null.
		protoHVCoordsys.mHdr = mHdr.clone();
		protoHVCoordsys.mAuthority = ( PeAuthority ) ( mAuthority == null ? null : mAuthority.clone() );
		protoHVCoordsys.mMetadata = ( PeMetadata ) ( mMetadata == null ? null : mMetadata.clone() );
		protoHVCoordsys.mCoordsys = ( PeCoordsys ) ( mCoordsys == null ? null : mCoordsys.clone() );
		protoHVCoordsys.mVertcs = ( PeVertcs ) ( mVertcs == null ? null : mVertcs.clone() );

		return protoHVCoordsys;
	}


	/**
	 * tests this HVCoordsys with the given HVCoordsys for equivalence
	 * (does not check Authority)
	 *
	 * @param hvcoord hv coordinate system
	 *
	 * @return true if equal
	 */
	public boolean isEqual( PeHVCoordsys hvcoord )
	{
		if ( hvcoord == null )
			return false;

		// Both sides must have the same members present. After that, a non-null member is only
		// ever compared with a non-null one. Name and metadata are not compared either.
		if ( mCoordsys != null && hvcoord.mCoordsys == null )
			return false;

		if ( mCoordsys == null && hvcoord.mCoordsys != null )
			return false;

		if ( mVertcs != null && hvcoord.mVertcs == null )
			return false;

		if ( mVertcs == null && hvcoord.mVertcs != null )
			return false;

		if ( mCoordsys != null && !mCoordsys.isEqual( hvcoord.mCoordsys ) )
			return false;

		if ( mVertcs != null && !mVertcs.isEqual( hvcoord.mVertcs ) )
			return false;

		return true;
	}


	/**
	 * tests this HVCoordsys with the given Pe obj for equivalence
	 * (does not check Authority)
	 *
	 * @param obj Pe object
	 *
	 * @return true if equal
	 */
	public boolean isEqual( PeObject obj )
	{
		if ( obj == null || !( obj instanceof PeHVCoordsys ) )
			return false;

		PeHVCoordsys hvcoord = ( PeHVCoordsys ) obj;
		return isEqual( hvcoord );
	}


	/**
	 * parse the token list from offset, setting the members of this object,
	 * returns the offset of the last token parsed + 1
	 *
	 * @param list token list
	 * @param offset starting index
	 *
	 * @return index of last token parsed + 1
	 *
	 * @exception PeProjectionException
	 */
	int parse( PeTokenList list, int offset ) throws PeProjectionException
	{
		PeAuthority curAuthority = null;
		PeMetadata curMetadata = null;
		PeCoordsys curCoordsys = null;
		PeVertcs curVertcs = null;

		// offset must point at a token, which is the keyword of this definition.
		if ( offset >= list.getSize() )
			throw new PeProjectionException( "PeHVCoordsys.parse()", 462, PeConvert.itoa( offset ) );

		// Verify level.
		int parentLevel = list.getLevel( offset );
		// end becomes the first index past this definition, the first later token not deeper than
		// the keyword. Example: levels 0,1,1,2,0 with offset 0 give end 4.
		int end = offset + 1;
		while ( end < list.getSize() && list.getLevel( end ) > parentLevel )
			end++;

		// A definition needs at least the keyword and a name.
		if ( ( end - offset ) < 2 )
			throw new PeProjectionException( "PeHVCoordsys.parse()", 459 );

		// The first token in the list must be either "hvcoordsys" or "COMPD_CS".
		if ( !PeString.equals( list.getString( offset ), "hvcoordsys" ) && !PeString.equals( list.getString( offset ), "COMPD_CS" ) )
			throw new PeProjectionException( "PeHVCoordsys.parse()", 466, "hvcoordsys" );

		// Parse each field for the source definition.
		if ( list.getLevel( offset + 1 ) > parentLevel + 1 )
			throw new PeProjectionException( "PeHVCoordsys.parse()", 465 );
		// The second token is the name. The check just above requires it to be a direct child of
		// the keyword.
		String curName = list.getString( offset + 1 );

		// i advances only through a sub-parser, which returns the index after its own subtree, or
		// through the skip loop below.
		for ( int i = offset + 2; i < end; )
		{
			if ( list.getLevel( i ) < parentLevel + 1 )
				throw new PeProjectionException( "PeHVCoordsys.parse()", 460 );
			else if ( PeString.equals( list.getString( i ), "authority" ) )
			{
				// authority, metadata and vertcs may each appear once. projcs and geogcs share the
				// single coordsys slot, so only one of them is allowed.
				if ( curAuthority != null )
					throw new PeProjectionException( "PeHVCoordsys.parse()", 403 );
				curAuthority = new PeAuthority();
				i = curAuthority.parse( list, i );
			}
			else if ( PeString.equals( list.getString( i ), "metadata" ) )
			{
				if ( curMetadata != null )
					throw new PeProjectionException( "PeHVCoordsys.parse()", 472 );
				curMetadata = new PeMetadata();
				i = curMetadata.parse( list, i );
			}
			else if ( PeString.equals( list.getString( i ), "projcs" ) )
			{
				if ( curCoordsys != null )
					throw new PeProjectionException( "PeHVCoordsys.parse()", 404 );
				curCoordsys = new PeProjcs();
				i = ( ( PeProjcs ) curCoordsys ).parse( list, i );
			}
			else if ( PeString.equals( list.getString( i ), "geogcs" ) )
			{
				if ( curCoordsys != null )
					throw new PeProjectionException( "PeHVCoordsys.parse()", 404 );
				curCoordsys = new PeGeogcs();
				i = ( ( PeGeogcs ) curCoordsys ).parse( list, i );
			}
			else if ( PeString.equals( list.getString( i ), "vertcs" ) )
			{
				if ( curVertcs != null )
					throw new PeProjectionException( "PeHVCoordsys.parse()", 418 );
				curVertcs = new PeVertcs();
				i = curVertcs.parse( list, i );
			}
			else
			{
				// Field not recognized; skip it and its sub-tokens.
				int fieldLevel = list.getLevel( i );
				// Skips an unrecognised field and its deeper tokens, never going past end.
				for ( i++; i < end && list.getLevel( i ) > fieldLevel; i++ )
					;  // Skip.
			}
		}

		// Make sure the required fields were all specified.
		if ( curCoordsys == null && curVertcs == null )
			throw new PeProjectionException( "PeHVCoordsys.parse()", 430 );

		// Fields are assigned only after every check has passed, so a thrown exception leaves this
		// object's members as they were.
		mHdr.setName( PeSynonym.lookup( curName, PeHVCoordsysSyns.getList() ) );
		mHdr.setStatus( 2 );
		mAuthority = curAuthority;
		mMetadata = curMetadata;
		mCoordsys = curCoordsys;
		mVertcs = curVertcs;

		// Returns end, so unrecognised tokens skipped at the end of the definition are also
		// consumed.
		return end;
	}


	/**
	 * getter for type
	 *
	 * @return type
	 */
	public int getType()
	{
		return mHdr.getType();
	}


	/**
	 * setter for status
	 *
	 * @param status
	 */
	public void setStatus( int status )
	{
		mHdr.setStatus( status );
	}


	/**
	 * getter for status
	 *
	 * @return status
	 */
	public int getStatus()
	{
		return mHdr.getStatus();
	}


	/**
	 * setter for authority
	 * the object becomes responsible for deleting the authority
	 *
	 * @param authority authority
	 */
	public void setAuth( PeAuthority authority )
	{
		// The previous authority is deleted before it is replaced; null clears it.
		if ( mAuthority != null )
			mAuthority.Delete();
		mAuthority = authority;
	}


	/**
	 * getter for authority
	 *
	 * @return authority
	 */
	public PeAuthority getAuth()
	{
		// Builds an authority from the header code when code > 0 and caches it. A failed build
		// returns null and is tried again on the next call.
		if ( mAuthority != null )
			return mAuthority;
		else
		{
			// if header code > 0, try creating authority from code
			if ( mHdr.getCode() > 0 )
			{
				try
				{
					mAuthority = new PeAuthority( mHdr );
				}
				catch ( PeProjectionException xProjection )
				{
					// ignore and return null
					mAuthority = null;
				}
				return mAuthority;
			}
			else
				return null;
		}
	}


	/**
	 * getter for authority code
	 *
	 * @return authority code
	 */
	public int getCode()
	{
		// Always -1; getAuth reads the header code instead.
		return -1;
	}


	/**
	 * getter for name
	 *
	 * @return name
	 */
	public String getName()
	{
		return mHdr.getName();
	}


	/**
	 * setter for metadata
	 * the object becomes responsible for deleting the metadata
	 *
	 * @param metadata metadata
	 */
	public void setMetadata( PeMetadata metadata )
	{
		// instanceof is false for null, so a null argument keeps the current metadata. setAuth
		// clears it instead.
		if ( metadata instanceof PeMetadata )
		{
			if ( mMetadata != null )
				mMetadata.Delete();
			mMetadata = metadata;
		}
	}


	/**
	 * getter for metadata
	 *
	 * @return metadata
	 */
	public PeMetadata getMetadata()
	{
		return mMetadata;
	}


	/**
	 * setter for code
	 * does nothing
	 *
	 * @param type type
	 * @param string1 string 1
	 * @param string2 string 2
	 */
	public void setCode( int type, String string1, String string2 )
	{
		// does nothing
	}


	/**
	 * getter for coordsys
	 * does not copy coordsys
	 *
	 * @return coordinate system
	 */
	public PeCoordsys getCoordsys()
	{
		return mCoordsys;
	}


	/**
	 * getter for vertcs
	 * does not copy vertcs
	 *
	 * @return vertical coordinate system
	 */
	public PeVertcs getVertcs()
	{
		return mVertcs;
	}


	/**
	 * create a new object from the given string
	 * handles an hvcoordsys definition or a string containing
	 * projcs/geogcs and/or vertcs definitions
	 *
	 * @param inString input string
	 *
	 * @return HVCoordsys object
	 *
	 * @exception PeProjectionException
	 */
	public static PeHVCoordsys fromString( String inString ) throws PeProjectionException
	{
		if ( inString == null )
			throw new PeProjectionException( "PeHVCoordsys.fromString()", 456 );

		PeHVCoordsys hvcoordsys = null;
		PeTokenList list;

		// Text starting with the keyword is parsed as one definition. Any other text is searched
		// for embedded projcs/geogcs and vertcs definitions.
		if ( PeString.equalsLen2( inString, "hvcoordsys" ) )
		{
			list = new PeTokenList();
			if ( list.parse( inString, "hvcoordsys" ) != 0 )
				throw new PeProjectionException( "PeHVCoordsys.fromString()", list.getErrCode(), list.getErrMsg() );

			hvcoordsys = new PeHVCoordsys();
			hvcoordsys.parse( list, 0 );
			list.Delete();
		}
		else
		{
			// projcs takes precedence over geogcs. Only the first occurrence of each keyword is
			// used, and its parser gets the text from that point to the end.
			int offset = PeString.indexOf( inString, "projcs" );
			PeCoordsys coordsys = null;
			if ( offset >= 0 )
				coordsys = PeProjcs.fromString( inString.substring( offset ) );
			else
			{
				offset = PeString.indexOf( inString, "geogcs" );
				if ( offset >= 0 )
					coordsys = PeGeogcs.fromString( inString.substring( offset ) );
			}

			offset = PeString.indexOf( inString, "vertcs" );
			PeVertcs vertcs = null;
			if ( offset >= 0 )
				vertcs = PeVertcs.fromString( inString.substring( offset ) );

			// Make sure the required fields were all specified.
			if ( coordsys == null && vertcs == null )
				throw new PeProjectionException( "PeHVCoordsys.fromString()", 339 );

			hvcoordsys = new PeHVCoordsys( coordsys, vertcs );
			// Overrides the constructor's status 1 so the result matches parsed objects.
			hvcoordsys.mHdr.setStatus( 2 );
		}

		return hvcoordsys;
	}


	/**
	 * Returns the OpenGIS well-known text definition of the
	 * coordinate reference system (minimal information).
	 *
	 * @return PE string
	 */
	public String toString()
	{
		return toString( 0 );
	}


	/**
	 * Returns the OpenGIS well-known text definition of the
	 * coordinate reference system.
	 *
	 * @param mode format flags
	 *
	 * @return PE string
	 */
	public String toString( int mode )
	{
		String msg = "";

		// Without a name there is no wrapper: members are joined by a comma, and metadata and
		// authority are left out. Example: "GEOGCS[...],VERTCS[...]".
		if ( getName() == null )
		{
			if ( mCoordsys != null )
				msg += mCoordsys.toString( mode );
			if ( mVertcs != null )
			{
				if ( msg.length() > 0 )
					msg += ",";
				msg += mVertcs.toString( mode );
			}
		}
		else
		{
			PeAuthority auth = null;
			// Bit 2 adds the authority and passes mode on unchanged. Bit 1 adds it but clears both
			// low bits (mode & ~3), so nested members are written without it.
			if ( ( mode & 2 ) != 0 )
				auth = getAuth();
			else if ( ( mode & 1 ) != 0 )
			{
				auth = getAuth();
				mode &= ( ~3 );
			}

			// Output order is name, coordsys, vertcs, metadata, then authority last.
			msg = "hvcoordsys".toUpperCase() + "[\"" + getName() + "\"";
			if ( mCoordsys != null )
				msg += "," + mCoordsys.toString( mode );
			if ( mVertcs != null )
				msg += "," + mVertcs.toString( mode );
			if ( mMetadata != null )
				msg += "," + mMetadata.toString( mode );
			if ( auth != null )
				msg += "," + auth.toString( mode );
			msg += "]";
		}

		return msg;
	}


}
