/*
 * This is a recursive-descent evaluator: each level calls the next tighter one, in the order
 * parseSum, parseProduct, parsePower, parseUnary. All levels advance the shared pos through the
 * shared expr, so one instance must not evaluate on two threads at once. Variables set through
 * setVariable stay set across evaluate calls.
 */
package com.renletix.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates the seek bar's value formula: numbers, named variables, + - * / ^, unary minus and
 * parentheses, with the usual precedence (^ binds right).
 */
public class MathEval
{
	private final Map<String, Double> variables = new HashMap<String, Double>();
	private String expr;
	private int pos;

	public void setVariable(String name, double value)
	{
		variables.put(name, value);
	}

	public double evaluate(String expression)
	{
		expr = expression;
		pos = 0;
		double v = parseSum();
		skipSpaces();
		// Any text left after a full sum is an error. For example, "2 3" parses 2, stops at '3',
		// and throws "Unexpected '3' at 2".
		if (pos < expr.length())
		{
			throw new IllegalArgumentException("Unexpected '" + expr.charAt(pos) + "' at " + pos + " in " + expr);
		}
		return v;
	}

	private double parseSum()
	{
		double v = parseProduct();
		while (true)
		{
			if (eat('+'))
				v += parseProduct();
			else if (eat('-'))
				v -= parseProduct();
			else
				return v;
		}
	}

	private double parseProduct()
	{
		double v = parsePower();
		while (true)
		{
			if (eat('*'))
				v *= parsePower();
			else if (eat('/'))
				v /= parsePower();
			else
				return v;
		}
	}

	private double parsePower()
	{
		double v = parseUnary();
		if (eat('^'))
			v = Math.pow(v, parsePower());
		return v;
	}

	private double parseUnary()
	{
		if (eat('-'))
			return -parsePower();
		if (eat('+'))
			return parseUnary();
		if (eat('('))
		{
			double v = parseSum();
			if (!eat(')'))
				throw new IllegalArgumentException("Missing ')' in " + expr);
			return v;
		}
		skipSpaces();
		int start = pos;
		if (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.'))
		{
			while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.'))
				pos++;
			// Digits and dots are taken as one run, so "1.2.3" throws NumberFormatException, a
			// subclass of IllegalArgumentException.
			return Double.parseDouble(expr.substring(start, pos));
		}
		while (pos < expr.length() && (Character.isLetterOrDigit(expr.charAt(pos)) || expr.charAt(pos) == '_'))
			pos++;
		String name = expr.substring(start, pos);
		Double value = variables.get(name);
		// An empty name means no operand starts here, as with the trailing '+' in "2+".
		if (name.length() == 0 || value == null)
			throw new IllegalArgumentException("Unknown name '" + name + "' in " + expr);
		return value;
	}

	private boolean eat(char c)
	{
		skipSpaces();
		if (pos < expr.length() && expr.charAt(pos) == c)
		{
			pos++;
			return true;
		}
		return false;
	}

	private void skipSpaces()
	{
		while (pos < expr.length() && Character.isWhitespace(expr.charAt(pos)))
			pos++;
	}
}
