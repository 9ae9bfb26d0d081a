// Stand-in for the app's servers: starts one local StandInServer with every part registered (see StandInServer); the README's start command and the job tests point the "debug_endpoint" setting at its url().
package server;

import java.io.IOException;

public final class Servers {

    private Servers() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.keep(new Portal()).register(server);
        Members members = server.keep(new Members());
        Gateway gateway = server.keep(new Gateway(members));
        members.register(server, gateway);
        gateway.register(server);
        server.keep(new Infosec(members, gateway)).register(server);
        new Counters(gateway).register(server);
        server.keep(new Account(members)).register(server);
        Labs labs = new Labs(members, gateway);
        labs.register(server);
        ServiceRequests serviceRequests = server.keep(new ServiceRequests(members));
        Prescriptions prescriptions = new Prescriptions(members, gateway);
        Appointments appointments = server.keep(new Appointments(members));
        appointments.serviceRequests = serviceRequests;
        new Sync(gateway, members, labs, serviceRequests, prescriptions, appointments).register(server);
        new Approvals(members).register(server);
        serviceRequests.register(server);
        appointments.register(server);
        new MemberFiles(members, gateway, appointments).register(server);
        new PdfCleanse().register(server);
        new VideoVisits(members, gateway, appointments).register(server);
        new AppointmentDialog(members, appointments).register(server);
        server.keep(new MemberServices(members, gateway)).register(server);
        new Router().register(server);
        new Inquiries(members).register(server);
        server.keep(new Obligations(members)).register(server);
        new Chat().register(server);
        new ShortLinks().register(server);
        new Documents(members, gateway).register(server);
        prescriptions.register(server);
        new RefundTopics().register(server);
        server.keep(new Tyto(members)).register(server);
        server.keep(new Vitality(members)).register(server);
        new Vaccines(members, gateway).register(server);
        new Infants(members, gateway).register(server);
        new Push().register(server);
        server.keep(new LogIntake()).register(server);
        return server.start();
    }
}
