/*
 * Ordered list of named validators, built by chaining addRule, which appends a Rule and returns
 * the same chain. None of the code here runs the validators. Rules keep their insertion order, and
 * duplicate names are allowed.
 */
package app.validation3;

import java.util.ArrayList;

public final class ValidatorChain {

    public ArrayList<Rule> rules;

    public final class Rule {
        public String name;
        public InputValidator validator;

        public Rule(String name, InputValidator validator) {
            this.name = name;
            this.validator = validator;
        }

    }

    public ValidatorChain() {
        rules = new ArrayList<Rule>();
    }

    public final ValidatorChain addRule(String name, InputValidator validator) {
        rules.add(new Rule(name, validator));
        return this;
    }

}
