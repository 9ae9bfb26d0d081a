package com.esri.sde.sdk.pe.engine;

/**
 * PE: Horizontal / vertical datum.
 *
 */

public abstract class PeHVDatum extends PeObject
{

	/**
	 * tests this HVDatum with the given HVDatum for equivalence
	 *
	 * @param hvdatum hv datum to compare
	 *
	 * @return true if equal
	 */
	public boolean isEqual( PeHVDatum hvdatum )
	{
		// Only pairs of the same kind are compared. A datum against a vdatum, or a null argument
		// (instanceof is false for null), gives false.
		if ( this instanceof PeDatum && hvdatum instanceof PeDatum )
		{
			PeDatum datum = ( PeDatum ) this;
			PeDatum hdatum = ( PeDatum ) hvdatum;
			return datum.isEqual( hdatum );
		}
		else if ( this instanceof PeVDatum && hvdatum instanceof PeVDatum )
		{
			PeVDatum vdatum = ( PeVDatum ) this;
			PeVDatum hdatum = ( PeVDatum ) hvdatum;
			return vdatum.isEqual( hdatum );
		}
		else
			return false;
	}


	/**
	 * create a new object from the given string
	 * handles datum, vdatum, and subclasses
	 *
	 * @param inString input string
	 *
	 * @return HV Datum object (subclass)
	 *
	 * @exception PeProjectionException
	 */
	public static PeHVDatum fromString( String inString ) throws PeProjectionException
	{
		if ( inString == null )
			throw new PeProjectionException( "PeHVDatum.fromString()", 456 );

		PeHVDatum hvdatum;

		// The vdatum test runs before the datum test, so the order of the checks decides which
		// parser a string reaches.
		if ( PeString.equalsLen2( inString, "vdatum" ) )
		{
			hvdatum = PeVDatum.fromString( inString );
		}
		else if ( PeString.equalsLen2( inString, "datum" ) )
		{
			hvdatum = PeDatum.fromString( inString );
		}
		else
			throw new PeProjectionException( "PeHVDatum.fromString()", 426 );

		return hvdatum;
	}


}
